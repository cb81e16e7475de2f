/*
 * Loads search hits page by page into a growing list. reload fetches page lastPage asynchronously
 * and parses the body. It then posts to the main looper to append only the hits not yet shown and
 * to publish a copy. pageOffset lets a second load of the same page add just the hits that are
 * new.
 */
package app.search;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import app.network.AppServices;
import com.sytaren.dawnislandk.data.local.entity.Post;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;
import remote.api.ResponseMapper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.ViewModel;
import remote.api.ApiRepository;

/** The search screen, over the API (IndexedFactory 24). */
public final class SearchViewModel extends ViewModel {
  public final ApiRepository apiRepository;

  public SearchViewModel(ApiRepository apiRepository) {
    this.apiRepository = apiRepository;
  }

  /** The text searched for. */
  public String query = "";

  /** The hits shown, page after page; shownResults gives them after each load. */
  public final List<Post> results = new ArrayList<>();

  public final MutableLiveData<List<Post>> shownResults = new MutableLiveData<>();

  /** The highest page gone to, the page the next load fetches, the page loaded last (0: none since the reset), and how many hits of that page are shown. */
  public int maxPage;

  public int lastPage;

  public int currentPage;

  public int pageOffset;

  /** Fetches search page lastPage and adds its hits past pageOffset to results, on the main thread. */
  public void reload() {
    // The page is captured now, so currentPage records the page that was asked for even if
    // lastPage changes before the reply arrives.
    int page = lastPage;
    apiRepository.service.search(query, page, AppServices.getThumbBaseUrl()).enqueue(new Callback<ResponseBody>() {
      @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        List<Post> hits = new ArrayList<>();
        try (ResponseBody body = response.body()) {
          // A code other than 200, or a missing body, leaves hits empty. That adds nothing, but it
          // still sets pageOffset to 0.
          if (response.code() == 200 && body != null) {
            hits = new ResponseMapper().parse(body.string());
          }
        } catch (IOException e) {
          // A failure reading the body drops this reply and leaves results, currentPage and
          // pageOffset unchanged.
          return;
        }
        List<Post> page_ = hits;
        new Handler(Looper.getMainLooper()).post(() -> {
          // Hits before pageOffset are already shown. With pageOffset 10 and 25 hits this adds
          // hits 10 to 24; with only 8 hits, min makes the sublist empty.
          results.addAll(page_.subList(Math.min(pageOffset, page_.size()), page_.size()));
          currentPage = page;
          pageOffset = page_.size();
          // Publishes a copy, so observers never see the list change under them.
          shownResults.setValue(new ArrayList<>(results));
        });
      }

      /** A failed fetch leaves the results as they are. */
      @Override public void onFailure(Call<ResponseBody> call, Throwable error) {
      }
    });
  }
}
