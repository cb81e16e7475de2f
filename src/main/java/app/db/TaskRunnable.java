/*
 * Bundles many small deferred actions into one Runnable: kind selects the action, target is the
 * object acted on and arg its input, each cast to the types that case expects. The cases cover
 * task chaining for SerialExecutor (kinds 0 and 20), camera capture requests and result fan-out,
 * surface and preview renderer lifecycle, a font callback, fragment strict-mode death, delayed
 * profile writes, table-invalidation notification, and UI actions for comments, forum selection
 * and posting. Any kind not matched by a case, such as 16, reaches the default branch, which
 * expects a String target and a PostPopup arg.
 */
package app.db;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.core.Logger;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.strictmode.Violation;

import androidx.camera.core.impl.CameraCaptureFailure;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.sytaren.dawnislandk.DawnApp;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Timeline;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;
import com.sytaren.dawnislandk.screens.widgets.popups.ForumDrawerPopup;
import com.sytaren.dawnislandk.screens.widgets.popups.PostPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import camera2impl.CameraControlImpl;
import camera2impl.CameraSessionImpl;
import camera2impl.CaptureRegistry;
import camera2impl.CaptureResultDispatcher;
import camera2impl.CaptureResultListener;
import camera2impl.MonitorStep;
import camera2impl.RequestIdResolver;
import camera2impl.StreamStateMonitor;
import cameracore.AnalysisConfig;
import cameracore.CameraDetails;
import cameracore.CameraLifecycleState;
import cameracore.DeferredSurface;
import cameracore.PreviewConfig;
import cameracore.StateForwarder;
import cameracore.StateObservable;
import cameracore.StateObserver;
import cameracore.StateValue;
import cameracore.StreamConfig;
import androidx.camera.core.impl.CameraCaptureResult;
import camerausecase.AnalysisUseCase;
import camerausecase.CameraUseCase;
import camerausecase.ErrorListenerBinding;
import camerausecase.PreviewDefaults;
import camerausecase.PreviewUseCase;
import camerausecase.StreamDefaults;
import camerausecase.StreamUseCase;
import camerausecase.SurfaceRequestInfo;
import cameraview.PreviewTask;
import cameraview.StreamStatus;
import cameraview.SurfaceCallback;
import cameraview.SurfaceViewRenderer;
import cameraview.TextureViewRenderer;
import collectionutils.ListHelpers;
import kotlin.coroutines.ContinuationInterceptor;
import contextutils.ContextMerge;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import coroutines.BaseJob;
import coroutines.DispatcherHolder;
import coroutines.EagerJob;
import coroutines.LazyJob;
import coroutines.Scopes;
import app.prefs.Preferences;
import datastore.SaveStickersTask;
import status.OneTimeEvent;
import executors.InlineExecutor;
import androidx.core.content.res.ResourcesCompat;
import futureadapter.CallbackAdapter;
import futurechain.AsyncFunctionAdapter;
import futurechain.ChainStart;
import futurechain.ChainedFuture;
import helpers.SharedHelpers;
import kotlinsupport.KotlinHelpers;
import logging.ErrorReporter;
import navigation.CommentRoute;
import profiling.AsyncHandlers;
import profiling.ProfileWriteTask;
import roomsync.InvalidationCallbackStub;
import roomsync.InvalidationClient;
import roomsync.ObserverEntry;
import roomsync.TableChangeTracker;
import roomsync.TableObserver;
import stickers.LuweiSticker;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import stdlib.StringChecks;
import viewmodel.PostTask;
import app.popups.PopupViewModel;

public final class TaskRunnable implements Runnable {
    // Selects which deferred action run() performs on target and arg.
    public final int kind;
    /**
     * The object the action runs on; its type depends on kind, and a mismatch fails with
     * ClassCastException in run.
     */
    public final Object target;
    /**
     * The action's input, cast per kind like target.
     */
    public final Object arg;
    /**
     * Used by SerialExecutor outside mode 0; kind 20 runs the task and then asks the executor for
     * the next one.
     */
    public TaskRunnable(SerialExecutor target, Runnable runnable) {
        this.kind = 20;
        this.target = target;
        this.arg = runnable;
    }
    /**
     * which becomes kind, and the caller must pair it with a target and arg of the types that case
     * casts to.
     */
    public TaskRunnable(Object target, int which, Object height) {
        this.kind = which;
        this.target = target;
        this.arg = height;
    }
    /**
     * Kind 19: target is an InvalidationClient and arg the changed table names. The names are
     * copied once and the same copy goes to each observer whose shouldSkip returns false;
     * observerMap is locked for the whole walk so code that also locks it cannot change it while
     * it is iterated.
     */
    private void notifyObservers() {
        InvalidationClient client = (InvalidationClient) target;
        String[] tables = (String[]) arg;
        int code = InvalidationCallbackStub.code;
        TableChangeTracker tracker = client.tracker;
        String[] tablesCopy = Arrays.copyOf(tables, tables.length);
        synchronized (tracker.observerMap) {
            Iterator iterator = tracker.observerMap.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                TableObserver observer = (TableObserver) entry.getKey();
                ObserverEntry wrapper = (ObserverEntry) entry.getValue();
                if (!observer.shouldSkip()) {
                    wrapper.notifyTables(tablesCopy);
                }
            }
        }
    }
    public void run() {
        switch (kind) {
            // Runs the queued task and, in finally, asks the SerialExecutor for the next one, so
            // the queue keeps moving even when the task throws.
            case 0: {
                Runnable command = (Runnable) arg;
                SerialExecutor this$0 = (SerialExecutor) target;
                try {
                    command.run();
                } finally {
                    this$0.runNext();
                }
                break;
            }
            // Takes a fresh request id from the camera control and hands a future built around it,
            // together with the completer, to SharedHelpers.propagate on the direct executor.
            case 1: {
                CameraControlImpl control = (CameraControlImpl) target;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) arg;
                long requestId = control.nextRequestId();
                SharedHelpers.propagate(true,
                        CallbackAdapter.getFuture(new RequestIdResolver(control, requestId)),
                        completer, Scopes.directExecutor());
                break;
            }
            // Unregisters the forwarder from both the callback set and the executor map, keeping
            // the two in step.
            case 2: {
                CameraControlImpl control = (CameraControlImpl) target;
                StateForwarder forwarder = (StateForwarder) arg;
                CaptureRegistry registry = control.captureRegistry;
                ((Set) registry.callbacks).remove(forwarder);
                ((Map) registry.callbackExecutors).remove(forwarder);
                break;
            }
            // Kinds 3 and 4 pass a capture result or a capture failure straight to the forwarder.
            case 3: {
                ((StateForwarder) target).forwardState((CameraCaptureResult) arg);
                break;
            }
            case 4: {
                ((StateForwarder) target).forwardEvent((CameraCaptureFailure) arg);
                break;
            }
            // Offers the capture result to each listener; those whose onResult returns true are
            // collected and removed after the loop, so the set is not changed while it is being
            // iterated.
            case 5: {
                CaptureResultDispatcher dispatcher = (CaptureResultDispatcher) target;
                TotalCaptureResult totalResult = (TotalCaptureResult) arg;
                int counter = CaptureResultDispatcher.counter;
                HashSet<CaptureResultListener> completed = new HashSet<>();
                Set listeners = (Set) dispatcher.listeners;
                for (CaptureResultListener listener : (Set<CaptureResultListener>) listeners) {
                    if (listener.onResult(totalResult)) {
                        completed.add(listener);
                    }
                }
                if (!completed.isEmpty()) {
                    listeners.removeAll(completed);
                }
                break;
            }
            // arg is the use case name; the tracker marks it inactive before updateCaptureSession,
            // so the session update already sees the use case as inactive.
            case 6: {
                CameraSessionImpl session = (CameraSessionImpl) target;
                String reason = (String) arg;
                session.log("Use case " + reason + " INACTIVE", null);
                session.useCaseTracker.setUseCaseInactive(reason);
                session.updateCaptureSession();
                break;
            }
            // Rebuilds a use case's session config, chosen by binding.variant: 0 is image
            // analysis, 1 preview, any other value a stream use case. Each rebuilds and resets
            // only if cameraId is still the use case's current camera, so a binding for another
            // camera id leaves the session config untouched.
            case 7: {
                ErrorListenerBinding binding = (ErrorListenerBinding) target;
                int variant = binding.variant;
                Size resolution = binding.resolution;
                String cameraId = binding.cameraId;
                Object config = binding.config;
                CameraUseCase useCase = binding.useCase;
                switch (variant) {
                    case 0: {
                        AnalysisUseCase analysis = (AnalysisUseCase) useCase;
                        AnalysisConfig analysisConfig = (AnalysisConfig) config;
                        // Must run on the main thread; the old deferred surface is closed and
                        // dropped, and the analyzer state cleared, even when the camera no longer
                        // matches.
                        SharedHelpers.checkMainThread();
                        DeferredSurface surface = analysis.deferredSurface;
                        if (surface != null) {
                            surface.close();
                            analysis.deferredSurface = null;
                        }
                        analysis.analyzerState.clear();
                        if (analysis.isCurrentCamera(cameraId)) {
                            analysis.updateSessionConfig(
                                    analysis.createPipeline(cameraId, analysisConfig, resolution).build());
                            analysis.notifyReset();
                        }
                        break;
                    }
                    case 1: {
                        PreviewUseCase preview = (PreviewUseCase) useCase;
                        PreviewConfig previewConfig = (PreviewConfig) config;
                        PreviewDefaults defaults = PreviewUseCase.DEFAULTS;
                        preview.clearPipeline();
                        if (preview.isCurrentCamera(cameraId)) {
                            // The new builder is kept in sessionBuilder as well as used to build
                            // the config.
                            preview.updateSessionConfig((preview.sessionBuilder =
                                    preview.createPipeline(cameraId, previewConfig, resolution)).build());
                            preview.notifyReset();
                        }
                        break;
                    }
                    default: {
                        StreamUseCase stream = (StreamUseCase) useCase;
                        StreamConfig streamConfig = (StreamConfig) config;
                        StreamDefaults defaults = StreamUseCase.DEFAULTS;
                        if (stream.isCurrentCamera(cameraId)) {
                            stream.updateSessionConfig(
                                    stream.createPipeline(cameraId, streamConfig, resolution).build());
                            stream.notifyReset();
                        }
                        break;
                    }
                }
                break;
            }
            // Releases the Surface first, then the SurfaceTexture; neither may be used afterwards.
            case 8: {
                Surface surface = (Surface) target;
                SurfaceTexture previewTexture = (SurfaceTexture) arg;
                surface.release();
                previewTexture.release();
                break;
            }
            // Blocks until the surface's termination future completes. On normal completion the
            // global used count is decremented and logged with the total; on any exception the
            // stack trace in arg is logged and an IllegalArgumentException is thrown with the
            // closed flag and use count read under the surface lock.
            case 9: {
                DeferredSurface surface = (DeferredSurface) target;
                String stackTrace = (String) arg;
                Size defaultSize = DeferredSurface.defaultSize;
                try {
                    surface.terminationFuture.get();
                    surface.logCounts("Surface terminated", DeferredSurface.usedCount.decrementAndGet(),
                            DeferredSurface.totalCount.get());
                } catch (Exception e) {
                    Logger.e("DeferrableSurface",
                            "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    synchronized (surface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, Boolean.valueOf(surface.closed), Integer.valueOf(surface.useCount)), e);
                    }
                }
                break;
            }
            // observeForever keeps the observer registered without a lifecycle owner until it is
            // explicitly removed.
            case 10: {
                StateObservable source = (StateObservable) target;
                StateObserver observer = (StateObserver) arg;
                source.liveData.observeForever(observer);
                break;
            }
            // Reacts to a camera state only while the observer is active. CLOSING, CLOSED,
            // RELEASING and RELEASED reset the stream status to IDLE and cancel a running flow;
            // OPENING, OPEN and PENDING_OPEN start a new flow only if none is running; any other
            // state does nothing.
            case 11: {
                StateObserver observer = (StateObserver) target;
                StateValue internalState = (StateValue) arg;
                if (observer.active.get()) {
                    StreamStateMonitor monitor = observer.monitor;
                    CameraLifecycleState state = (CameraLifecycleState) internalState.value;
                    CameraLifecycleState closing = CameraLifecycleState.CLOSING;
                    StreamStatus idle = StreamStatus.IDLE;
                    if (state != closing && state != CameraLifecycleState.CLOSED
                            && state != CameraLifecycleState.RELEASING && state != CameraLifecycleState.RELEASED) {
                        if ((state == CameraLifecycleState.OPENING || state == CameraLifecycleState.OPEN
                                || state == CameraLifecycleState.PENDING_OPEN) && !monitor.flowStarted) {
                            CameraDetails cameraInfo = (CameraDetails) monitor.cameraInfo;
                            monitor.updateState(idle);
                            // The chain runs PreviewTask, then MonitorStep 2, then MonitorStep 16
                            // as an async step, all on the direct executor; the final future is
                            // kept in flowFuture and CallbackBinding kind 9 is attached to it with
                            // the same list.
                            ArrayList list = new ArrayList<>();
                            ChainStart chain = ChainStart.from(
                                    CallbackAdapter.getFuture(new PreviewTask(monitor, cameraInfo, list)));
                            MonitorStep firstStep = new MonitorStep(monitor, 2);
                            InlineExecutor firstExecutor = Scopes.directExecutor();
                            ChainedFuture firstFuture = SharedHelpers.transform(chain, firstStep, firstExecutor);
                            MonitorStep secondStep = new MonitorStep(monitor, 16);
                            InlineExecutor secondExecutor = Scopes.directExecutor();
                            ChainedFuture secondFuture = SharedHelpers.transform(firstFuture,
                                    new AsyncFunctionAdapter(secondStep), secondExecutor);
                            monitor.flowFuture = secondFuture;
                            SharedHelpers.addCallback(secondFuture,
                                    new CallbackBinding(monitor, list, cameraInfo, 9), Scopes.directExecutor());
                            // Set only after the chain is built, so a later opening-type state
                            // while this flow runs does not start a second one.
                            monitor.flowStarted = true;
                        }
                    } else {
                        monitor.updateState(idle);
                        // cancelFlow runs only if a flow was started, and the flag is cleared
                        // first.
                        if (monitor.flowStarted) {
                            monitor.flowStarted = false;
                            monitor.cancelFlow();
                        }
                    }
                }
                break;
            }
            // Passes the surface request to the PreviewView's own surface provider.
            case 12: {
                PreviewBinding binding = (PreviewBinding) target;
                SurfaceRequestInfo request = (SurfaceRequestInfo) arg;
                ((PreviewView) binding.target).getSurfaceProvider().onSurfaceRequested(request.request);
                break;
            }
            // Any earlier request is cancelled before the new one is recorded, and
            // wasSurfaceProvided starts false for it. If tryToComplete cannot finish now, the
            // SurfaceView holder is resized to the requested resolution, e.g. 1920x1080, and
            // completion waits for the new surface.
            case 13: {
                SurfaceViewRenderer renderer = (SurfaceViewRenderer) target;
                SurfaceRequestInfo request = (SurfaceRequestInfo) arg;
                SurfaceCallback callback = renderer.surfaceCallback;
                callback.cancelPreviousRequest();
                callback.request = request;
                Size resolution = request.resolution;
                callback.targetSize = resolution;
                callback.wasSurfaceProvided = false;
                if (!callback.tryToComplete()) {
                    Logger.d("SurfaceViewImpl", "Wait for new Surface creation.");
                    callback.renderer.surfaceView.getHolder()
                            .setFixedSize(resolution.getWidth(), resolution.getHeight());
                }
                break;
            }
            // The renderer's request and release future are cleared only when the stored request
            // is this very instance, so a newer request set meanwhile is kept; any pending preview
            // task is cancelled either way.
            case 14: {
                TextureViewRenderer renderer = (TextureViewRenderer) target;
                SurfaceRequestInfo request = (SurfaceRequestInfo) arg;
                SurfaceRequestInfo current = renderer.surfaceRequest;
                if (current != null && current == request) {
                    renderer.surfaceRequest = null;
                    renderer.surfaceReleaseFuture = null;
                }
                PreviewTask task = renderer.pendingTask;
                if (task != null) {
                    task.cancel();
                    renderer.pendingTask = null;
                }
                break;
            }
            // Delivers the loaded typeface to the font callback.
            case 15: {
                ((ResourcesCompat.FontCallback) target)
                        .onFontRetrieved((Typeface) arg);
                break;
            }
            // Logs the strict-mode violation and rethrows it; since run declares no checked
            // exceptions, Violation is unchecked and propagates to the thread running this task.
            case 17: {
                String tag = (String) target;
                Violation v = (Violation) arg;
                FragmentStrictMode.Policy policy = FragmentStrictMode.INSTANCE.getDefaultPolicy();
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, v);
                throw v;
            }
            // Schedules a ProfileWriteTask on the main looper after 5000 ms plus a random 0 to 999
            // ms, as Math.max(1000, 1) is 1000; a draw of 420 gives 5420 ms. From API 28 the
            // handler comes from AsyncHandlers.create.
            case 18: {
                Context context = (Context) arg;
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                int delay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileWriteTask(context, 0), delay + 5000);
                break;
            }
            case 19: {
                notifyObservers();
                break;
            }
            // Kind 20, built by the two-argument constructor, behaves like kind 0.
            case 20: {
                Runnable command = (Runnable) arg;
                SerialExecutor this$0 = (SerialExecutor) target;
                try {
                    command.run();
                } finally {
                    this$0.runNext();
                }
                break;
            }
            // Navigates to the comment id only while the fragment is added and has a context, so a
            // run after detach does nothing; the preferences snapshot is stored on the fragment
            // first.
            case 21: {
                CommentsFragment fragment = (CommentsFragment) target;
                String id = (String) arg;
                int tagId = CommentsFragment.tagId;
                if (fragment.getContext() != null && fragment.isAdded()) {
                    fragment.storeSnapshot = DawnApp.preferences.snapshot();
                    CommentRoute route = new CommentRoute(id, "");
                    SharedHelpers.navController(fragment).l(route);
                }
                break;
            }
            // Timelines are selected as forums with a leading minus, e.g. a timeline id of 7
            // becomes "-7".
            case 22: {
                ForumDrawerPopup popup = (ForumDrawerPopup) target;
                Timeline timeline = (Timeline) arg;
                String forumId = "-" + timeline.id;
                popup.sharedViewModel.selectForum(forumId);
                break;
            }
            default: {
                String prefix = (String) target;
                PostPopup popup = (PostPopup) arg;
                // Only a target starting with ":)" is acted on: PostPopup's Send hands PostPopup.SEND.
                if (prefix.startsWith(":)")) {
                    PopupViewModel viewModel = popup.viewModel;
                    boolean openConfirmAfterSend = popup.openConfirmAfterSend;
                    String postETNum = popup.postETNum;
                    // A null postETNum throws NullPointerException here, before anything is sent
                    // or the form is cleared.
                    Objects.requireNonNull(postETNum);
                    String postTargetFid = popup.targetFid;
                    int postFontSize = popup.postFontSize;
                    LuweiSticker luweiPojo = popup.luweiPojo;
                    String lotteryName;
                    // With no sticker, or a sticker without a name, lotteryName is empty.
                    if (luweiPojo == null || (lotteryName = luweiPojo.name) == null) {
                        lotteryName = "";
                    }
                    String content = popup.getContent();
                    // A blank lottery name sends nothing: the confirm-dialog flag gets a one-time
                    // false event and ErrorReporter.report is called. Otherwise a PostTask is
                    // launched in the view model's scope with the popup fields and content read
                    // above.
                    if (StringChecks.isBlank(lotteryName)) {
                        viewModel.openConfirmDialogFlag.setValue(new OneTimeEvent(Boolean.FALSE));
                        ErrorReporter.report();
                    } else {
                        KotlinHelpers.launch(Scopes.scopeOf(viewModel), null, new PostTask(
                                openConfirmAfterSend,
                                postETNum,
                                postTargetFid,
                                lotteryName,
                                content,
                                viewModel,
                                postFontSize,
                                null),
                                3);
                    }
                    // The form is cleared whether or not the post was launched; content was
                    // already read into a String, so clearing the field does not change what
                    // PostTask sends.
                    TextInputLayout textInputLayout = popup.contentLayout;
                    if (textInputLayout != null) {
                        EditText editText = textInputLayout.getEditText();
                        if (editText != null) {
                            Editable text = editText.getText();
                            if (text != null) {
                                text.clear();
                            }
                        }
                    }
                    ((TextView) popup.findViewById(R.id.formName)).setText("");
                    ((TextView) popup.findViewById(R.id.formEmail)).setText("");
                    ((TextView) popup.findViewById(R.id.formTitle)).setText("");
                    // Image fields are reset; a null view or frame is skipped.
                    popup.addedImageFileName = null;
                    if (popup.addedImageView != null) {
                        popup.addedImageView.setImageDrawable(null);
                    }
                    if (popup.addedImageFrame != null) {
                        popup.addedImageFrame.setVisibility(View.GONE);
                    }
                    MaterialButtonToggleGroup toggleButtonGroup =
                            popup.findViewById(R.id.toggleButtonGroup);
                    // Clears the selection in both toggle groups.
                    toggleButtonGroup.clearChecked();
                    MaterialButtonToggleGroup luweiStickerToggleButtonGroup =
                            popup.findViewById(R.id.luweiStickerToggle);
                    luweiStickerToggleButtonGroup.clearChecked();

                    LuweiSticker sticker = popup.luweiPojo;
                    if (sticker != null) {
                        Preferences dataStore = DawnApp.preferences;
                        // Moves the used sticker to the front of the recent list and saves it in a coroutine.
                        if (!sticker.equals(ListHelpers.firstOrNull(dataStore.recentStickers))) {
                            // Removing first keeps the list free of duplicates before the sticker
                            // is inserted at index 0; a sticker already first is left in place and
                            // nothing is saved.
                            dataStore.recentStickers.remove(sticker);
                            ArrayList recentStickers = dataStore.recentStickers;
                            int start = 0;
                            recentStickers.add(0, sticker);
                            SaveStickersTask saveTask = new SaveStickersTask(dataStore, sticker, null);
                            // With the constant flags 3, emptyContext is
                            // EmptyCoroutineContext.INSTANCE and startMode is 1.
                            EmptyCoroutineContext emptyContext = (3 & 1) != 0 ? EmptyCoroutineContext.INSTANCE : null;
                            int startMode;
                            if ((3 & 2) != 0) {
                                startMode = 1;
                            } else {
                                startMode = 0;
                            }
                            CoroutineContext context = ContextMerge.combine(EmptyCoroutineContext.INSTANCE, emptyContext, true);
                            kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
                            // The default dispatcher is added only when the combined context has
                            // no ContinuationInterceptor of its own.
                            if (context != dispatcher && context.get(ContinuationInterceptor.Key) == null) {
                                context = context.plus(dispatcher);
                            }
                            if (startMode == 0) {
                                throw null;
                            }
                            BaseJob job;
                            // start is 0 and startMode is 1, so an EagerJob is created and begun
                            // with saveTask.
                            if ((startMode == 2 ? 1 : start) != 0) {
                                job = new LazyJob(context, saveTask);
                            } else {
                                job = new EagerJob(context, true);
                            }
                            job.begin(startMode, job, saveTask);
                        }
                    }

                }
            }
        }
    }
}
