/*
 * INTERIM, to be deleted: stands in for remote/api/ApiRepository.java (first commit, LEFT OUT
 * until the network issue brings it in) so the injection graph builds; only its constructor.
 * Delete this file when the network branch is merged (the two would declare one class twice).
 */
package remote.api;

public final class ApiRepository {
  public final ApiService service;

  public ApiRepository(ApiService apiService) {
    this.service = apiService;
  }
}
