/*
 * A coroutine body that posts one reply and records it. invokeSuspend first awaits the API call,
 * which may suspend it, and once the response is in, it parses the body and, when that body is a
 * JSON object, queues a PostHistory insert. label carries the state between the two passes: 0
 * before the call, 1 once the await has started.
 */
package viewmodel;

import app.model.PostHistory;
import app.popups.PopupViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import dao.PostHistoryDao;

import java.io.IOException;
import java.time.LocalDateTime;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import remote.api.CallAdapter;

/**
 * Sends a reply to the thread postETNum: the content with the chosen sticker's name on a line of
 * its own, through the API, in the view model's scope; a reply the server accepts goes into the
 * post history.
 */
public final class PostTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final boolean openConfirmAfterSend;
    private final String postETNum;
    private final String postTargetFid;
    private final String stickerName;
    private final String content;
    private final PopupViewModel viewModel;
    private final int postFontSize;
    private int label;

    public PostTask(boolean openConfirmAfterSend, String postETNum, String postTargetFid, String stickerName,
            String content, PopupViewModel viewModel, int postFontSize, Continuation continuation) {
        super(2, continuation);
        this.openConfirmAfterSend = openConfirmAfterSend;
        this.postETNum = postETNum;
        this.postTargetFid = postTargetFid;
        this.stickerName = stickerName;
        this.content = content;
        this.viewModel = viewModel;
        this.postFontSize = postFontSize;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh copy of the captured values with its own label at 0.
        return new PostTask(openConfirmAfterSend, postETNum, postTargetFid, stickerName, content, viewModel, postFontSize, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs that copy with Unit as its first result, which enters the label 0 branch.
        return ((PostTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the await, so a resume after suspension lands in case 1 with
                // the response as result.
                label = 1;
                // The text sent is the content, a newline, then the sticker name: content "hi"
                // with sticker "ok" sends "hi\nok".
                result = CallAdapter.Companion.await(
                        viewModel.apiRepository.service.postReply(postETNum, content + "\n" + stickerName), this);
                // A suspended await returns the marker, and this frame passes it up; the response
                // comes back later through a resume.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed await arrives here as a failure result and is rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // An accepted reply comes back as the reply itself, a refusal as a message: the reply is
        // stored in the post history (PopupViewModel's third table).
        try (ResponseBody body = (ResponseBody) result) {
            // nextValue reads only the first JSON value; a value that is not an object, such as a
            // plain string, falls through and stores nothing.
            Object answer = new JSONTokener(body.string()).nextValue();
            if (answer instanceof JSONObject) {
                JSONObject reply = (JSONObject) answer;
                PostHistoryDao dao = (PostHistoryDao) viewModel.daos[2];
                // getString and getInt throw JSONException when a field is missing or has the
                // wrong kind, so a partial reply is never stored; the timestamp is taken when the
                // response is read.
                PostHistory post = new PostHistory(reply.getString("id"), false, postETNum, postTargetFid, reply.getInt("page"),
                        reply.getString("userHash"), reply.getString("content"), reply.getString("img"), reply.getString("ext"),
                        "nmbxd", LocalDateTime.now());
                // The insert runs on the transaction executor, so this method returns without
                // waiting for the row to be written.
                dao.database.getTransactionExecutor().execute(() -> dao.insert(post));
            }
        } catch (IOException | JSONException e) {
            // Read and parse failures become IllegalStateException, which fails the coroutine;
            // try-with-resources closes the body before that happens.
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
