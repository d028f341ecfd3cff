/*
 * Performs one deferred delivery picked by kind, so one Runnable type can be posted for several
 * callbacks: a parsed activity result, a failed IntentSender launch reported as a result, an event
 * sent to each live listener, a value for a slot, a path or request for a RequestDispatcher, an
 * aborted capture sequence, or a camera device error. Target, index and payload are fixed at
 * construction, and run casts them to the types its kind expects, so a mismatched combination
 * throws ClassCastException when run.
 */
package app.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import camera.StateCallbackWrapper;

import capture.CaptureCallbackWrapper;

import dispatch.Mapper;
import dispatch.Request;
import dispatch.RequestDispatcher;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

import listeners.EventDispatch;
import listeners.ListenerEntry;

import paths.PathUtils;

import result.CallbackHolder;
import result.ResultCallback;

import slots.ValueSlot;

/** Runs one of several deferred deliveries to a target, chosen by kind. */
public final class ActivityEventRunnable implements Runnable {

  /**
   * Selects the branch of run; 0 through 6 have their own case, and any other value reports a
   * camera device error.
   */
  public final int kind;
  public final Object target;
  /**
   * Per-kind integer: the request code for kinds 0 and 1, a listener flag or -1 for kind 2, the
   * sequence id for kind 6 and the error code for the default case.
   */
  public final int index;
  public final Object payload;

  public ActivityEventRunnable(Object target, int index, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.index = index;
    this.payload = payload;
  }

  /**
   * Fills the same fields as the other constructor, but the payload is typed AutoCloseable and
   * comes before the index.
   */
  public ActivityEventRunnable(Object target, AutoCloseable payload, int index, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.index = index;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ResultRegistry activityResultRegistry = (ResultRegistry) target;
        Serializable value = (Serializable) ((Mapper) payload).value;
        // The index is the request code; a code with no registered key is dropped with no effect.
        String key = (String) activityResultRegistry.keysByCode.get(index);
        if (key != null) {
          CallbackHolder info = (CallbackHolder) activityResultRegistry.callbacksByKey.get(key);
          // With no live callback the result is parked in parsedPendingResults and its raw entry
          // is dropped from pendingResults, so it can be handed over later instead of lost.
          if ((info != null ? info.callback : null) == null) {
            activityResultRegistry.pendingResults.remove(key);
            activityResultRegistry.parsedPendingResults.put(key, value);
          } else {
            ResultCallback callback = info.callback;
            // remove returns true only if the key was marked launched, so the callback fires at
            // most once per launch, and a result for an unlaunched key is discarded.
            if (activityResultRegistry.launchedKeys.remove(key)) {
              callback.onResult(value);
            }
          }
        }
        return;
      case 1:
        ResultRegistry senderRegistry = (ResultRegistry) target;
        IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
        Intent intent = new Intent();
        String action = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST";
        intent = intent.setAction(action);
        String extra = "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION";
        intent = intent.putExtra(extra, exception);
        // Result code 0 is the value of Activity.RESULT_CANCELED, and the intent carries the
        // exception as an extra.
        senderRegistry.dispatchResult(index, 0, intent);
        return;
      case 2:
        CopyOnWriteArraySet<ListenerEntry> listeners = (CopyOnWriteArraySet<ListenerEntry>) target;
        EventDispatch event = (EventDispatch) payload;
        // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed by the
        // invoked callbacks do not disturb this loop.
        for (ListenerEntry entry : listeners) {
          if (!entry.released) {
            int flag = index;
            // -1 means there is no flag to record; any other index is added to the entry's flags
            // before the entry is marked pending and invoked.
            if (flag != -1) {
              entry.flags.add(flag);
            }
            entry.pending = true;
            event.invoke(entry.listener);
          }
        }
        return;
      case 3:
        ValueSlot slot = (ValueSlot) target;
        Object value2 = payload;
        slot.receiver.onValue(index, value2);
        return;
      case 4:
        RequestDispatcher manager = (RequestDispatcher) target;
        PathUtils dest = (PathUtils) payload;
        manager.deliverPath(index, dest);
        return;
      case 5:
        RequestDispatcher manager2 = (RequestDispatcher) target;
        Request dest2 = (Request) payload;
        manager2.deliver(index, dest2);
        return;
      case 6:
        CaptureCallbackWrapper sessionCallback = (CaptureCallbackWrapper) target;
        CameraCaptureSession session = (CameraCaptureSession) payload;
        int sequenceId = index;
        CameraCaptureSession.CaptureCallback back = (CameraCaptureSession.CaptureCallback) sessionCallback.callback;
        back.onCaptureSequenceAborted(session, sequenceId);
        return;
      default:
        StateCallbackWrapper deviceCallback = (StateCallbackWrapper) target;
        CameraDevice device = (CameraDevice) payload;
        int errorCode = index;
        CameraDevice.StateCallback cb = (CameraDevice.StateCallback) deviceCallback.callback;
        cb.onError(device, errorCode);
        return;
    }
  }
}
