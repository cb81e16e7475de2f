/*
 * Runs one of two unrelated background jobs, and the constructor used fixes which one through
 * kind: a list diff for AsyncDiffer, or handling of a deferred deep link network response. The
 * five generic fields hold different things for each kind, so each branch of run casts them back
 * to the types its constructor stored. For a diff, the task computes a DiffUtil result through
 * DiffCallback, which reads both lists from this task, and posts the result to the differ's
 * main-thread executor. For a deep link, it checks the status and the error, parses the JSON body,
 * checks that some activity can open the link, logs a campaign event, saves the link to shared
 * preferences and broadcasts an intent.
 */
package app.async;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import common.NetworkCall;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.LinkHelper;
import tracking.TrackerLog;
import tracking.TrackerPrefs;
import tracking.TrackerService;
import tracking.TrackerTask;

public final class DeferredDeepLinkTask implements Runnable {

    public final Object owner;
    public final Object data;
    public final Object body;
    public final Object callback;
    public final int responseCode;

    // 0 computes a list diff, 1 handles a deferred deep link response.
    public final int kind;

    /**
     * Diff job: data is the list currently shown, body is the submitted list, and responseCode
     * carries the generation number from AsyncDiffer.submitList.
     */
    public DeferredDeepLinkTask(AsyncDiffer asyncdiffer, List list, ArrayList list1, int i, Runnable runnable) {
        this.kind = 0;

        this.owner = asyncdiffer;
        this.data = list;
        this.body = list1;
        this.responseCode = i;
        this.callback = runnable;
    }

    /**
     * Response job: data holds the request's exception, body holds the raw response bytes and
     * responseCode holds the HTTP status.
     */
    public DeferredDeepLinkTask(NetworkCall networkRequest, int i, IOException exception, byte[] bytes, Map map) {
        this.kind = 1;

        this.owner = networkRequest;
        this.responseCode = i;
        this.data = exception;
        this.body = bytes;
        this.callback = map;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                NetworkCall networkRequest = (NetworkCall) this.owner;
                Exception exception = (Exception) this.data;
                byte[] responseBytes = (byte[]) this.body;
                // The tracker service is reached through the request's listener, which must be a
                // TrackerTask or the cast throws.
                TrackerService analyticsTracker = ((TrackerTask) networkRequest.listener).service;
                LinkHelper deferredDeepLinkHelper = analyticsTracker.linkHelper;
                int code = this.responseCode;
                TrackerLog logger = analyticsTracker.logger;
                // 304 is handled like a successful response.
                if (code != 200 && code != 204 && code != 304) {
                    TrackerService.checkLogger(logger);
                    Integer integer = Integer.valueOf(code);
                    logger.warning.logValues(integer, exception, "Network Request for Deferred Deep Link failed. response, exception");
                    return;
                }
                // The exception is checked only after the status passes. For example, a 500 that
                // also has an exception is logged once, through the status branch.
                if (exception != null) {
                    TrackerService.checkLogger(logger);
                    Integer integer = Integer.valueOf(code);
                    logger.warning.logValues(integer, exception, "Network Request for Deferred Deep Link failed. response, exception");
                    return;
                }
                TrackerPrefs prefs = analyticsTracker.prefs;
                TrackerService.checkReady(prefs);
                // The flag is set before the body is inspected, so it stays true even when the
                // body is empty, cannot be parsed or holds a link that fails validation.
                prefs.deferredLinkFlag.set(true);
                if (responseBytes == null || responseBytes.length == 0) {
                    TrackerService.checkLogger(logger);
                    logger.verbose.log("Deferred Deep Link response empty.");
                    return;
                }
                // The bytes are decoded with the platform default charset.
                String response = new String(responseBytes);
                try {
                    JSONObject json = new JSONObject(response);
                    // Missing keys fall back to defaults. With no deeplink the link is an empty
                    // string, which ends the run just below. With no timestamp the value is 0.0.
                    String deepLink = json.optString("deeplink", "");
                    String gclId = json.optString("gclid", "");
                    double timestamp = json.optDouble("timestamp", 0.0D);
                    if (TextUtils.isEmpty(deepLink)) {
                        TrackerService.checkLogger(logger);
                        logger.verbose.log("Deferred Deep Link is empty.");
                        return;
                    }
                    TrackerService.checkReady(deferredDeepLinkHelper);
                    List<ResolveInfo> activities;
                    // The link counts as valid only if the package manager finds at least one
                    // activity for a VIEW intent on its URI. For example, a scheme that no
                    // installed app claims gives an empty list and a warning with the gclid and
                    // the link.
                    if (TextUtils.isEmpty(deepLink) || (activities = ((TrackerService) deferredDeepLinkHelper.service).context.getPackageManager()
                            .queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)),
                            0)) == null || activities.isEmpty()) {
                        TrackerService.checkLogger(logger);
                        logger.warning.logValues(gclId, deepLink, "Deferred Deep Link validation failed. gclid, deep link");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("gclid", gclId);
                    bundle.putString("_cis", "ddp");
                    // The campaign event is logged before the link is saved, so it goes out even
                    // if saving fails afterwards.
                    analyticsTracker.events.logEvent("auto", "_cmp", bundle);
                    if (!TextUtils.isEmpty(deepLink)) {
                        try {
                            SharedPreferences.Editor editor = ((TrackerService) deferredDeepLinkHelper.service).context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                            editor.putString("deeplink", deepLink);
                            // The timestamp is stored as the double's raw bit pattern, so a reader
                            // has to turn it back with Double.longBitsToDouble. For example, 0.0
                            // is stored as 0.
                            editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                            // commit() writes synchronously and reports whether it succeeded. A
                            // false result ends the run with no log entry and no broadcast.
                            if (!editor.commit()) {
                                return;
                            }
                        } catch (Exception e) {
                            TrackerLog helperLogger = ((TrackerService) deferredDeepLinkHelper.service).logger;
                            TrackerService.checkLogger(helperLogger);
                            helperLogger.error.logValue(e, "Failed to persist Deferred Deep Link. exception");
                            return;
                        }
                        TrackerService service = (TrackerService) deferredDeepLinkHelper.service;
                        Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                        // This point is reached only after a successful commit, so by the time the
                        // intent is sent the link and timestamp are already in the preferences.
                        service.context.sendBroadcast(intent);
                    }
                    return;
                } catch (JSONException e) {
                    // Any body that is not a JSON object, such as plain text or an array, ends the
                    // run here with an error log, and the flag set above stays true.
                    TrackerService.checkLogger(logger);
                    logger.error.logValue(e, "Failed to parse the Deferred Deep Link response. exception");
                    return;
                }

            default:
                AsyncDiffer asyncDiffer = (AsyncDiffer) this.owner;
                // The diff runs on whatever thread executes this task, which in
                // AsyncDiffer.submitList is the background executor.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(this));
                // The result and this task go to the main-thread executor wrapped in a
                // LatchRunnable.
                asyncDiffer.mainThreadExecutor.execute(new LatchRunnable(this, result, 7));
                return;
        }
    }
}
