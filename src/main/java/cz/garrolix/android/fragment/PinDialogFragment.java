/*
 * Shows a cancellable dialog that asks for a PIN and sends it to PinLockManager.unlock. On success
 * it either opens a program detail or requests playback through MainRxBus. newInstance packs the
 * playable, the screen to show after unlocking and the play source into the arguments bundle, and
 * onCreate reads them back; the optional unlock callback is kept only on the instance field. The
 * OK button and the Enter key both go through setOnPositivePressed, whose subscription is held in
 * disposables and cleared in onDestroyView.
 */
package cz.garrolix.android.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import cz.garrolix.android.R;
import cz.garrolix.android.common.error.ErrorResponseCode;
import cz.garrolix.android.common.rx.Rx;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.translations.Translation;
import cz.garrolix.android.entities.context.PlayContext;
import cz.garrolix.android.entities.playable.BroadcastPlayable;
import cz.garrolix.android.entities.playable.Playable;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.entities.playable.PlayableParcelable;
import cz.garrolix.android.mobile.core.entity.PinAction;
import cz.garrolix.android.mobile.core.event.DetailEvent;
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.ScreenType;
import cz.garrolix.android.repository.service.PinLockManager;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.collector.PlayCollectorData;
import cz.garrolix.android.utils.collector.SourcePlay;
import cz.garrolix.androidapi.exception.ErrorResponseException;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Field injection must be finished before onCreate runs, because onCreate already calls
 * playableFactory.
 */
@AndroidEntryPoint
public class PinDialogFragment extends Hilt_PinDialogFragment {
    public static final String TAG = "PinDialogFragment";

    /**
     * Argument keys shared by newInstance and onCreate; changing a key on one side only would
     * leave that value unread.
     */
    private static final String PLAYABLE = "playable";
    private static final String SCREEN_TYPE_AFTER_UNLOCK = "screenTypeAfterUnlock";
    private static final String SOURCE_PLAY = "source_play";

    /**
     * Each non-null part of the action is stored, and a null part leaves its key absent. onCreate
     * then keeps the field default: null screen type, null playable, SourcePlay.PLAYER.
     */
    public static PinDialogFragment newInstance(PinAction data) {
        PinDialogFragment frag = new PinDialogFragment();

        Bundle args = new Bundle();
        if (data.component1() != null) {
            args.putParcelable(PLAYABLE, data.component1().parcelize());
        }
        if (data.component2() != null) {
            args.putSerializable(SCREEN_TYPE_AFTER_UNLOCK, data.component2());
        }
        // The callback cannot be put into a Bundle, so it is set directly on this instance; a
        // fragment recreated from its arguments alone has no callback.
        if (data.component3() != null) {
            frag.onUnlockedFunc = data.component3();
        }
        if (data.component4() != null) {
            args.putSerializable(SOURCE_PLAY, data.component4());
        }
        frag.setArguments(args);

        return frag;
    }

    @Inject MainRxBus mainRxBus;
    @Inject PinLockManager pinLockManager;
    @Inject ToastFactory toastFactory;
    @Inject PlayableFactory playableFactory;
    @Inject StringProvider stringProvider;

    private ScreenType screenTypeAfterUnlock;
    private EditText mPin;
    /**
     * Rebuilt from the parcelable argument in onCreate; it decides whether unlocking opens a
     * detail, requests playback or does neither.
     */
    private Playable mPlayableToSchedule;
    @Nullable
    private Runnable onUnlockedFunc;
    private SourcePlay sourcePlay = SourcePlay.PLAYER;

    /**
     * Holds the pending unlock request so that onDestroyView can cancel it before its callbacks
     * reach the destroyed view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args= getArguments();
        if (args != null && args.containsKey(SCREEN_TYPE_AFTER_UNLOCK)) {
            screenTypeAfterUnlock = (ScreenType) args.getSerializable(SCREEN_TYPE_AFTER_UNLOCK);
        }
        if (args != null && args.containsKey(PLAYABLE)) {
            // BundleCompat gives the typed getParcelable lookup across API levels; the injected
            // factory turns the parcelable back into a Playable.
            mPlayableToSchedule = playableFactory.fromPlayableParcelable(BundleCompat.getParcelable(args, PLAYABLE, PlayableParcelable.class));
        }
        if (args != null && args.containsKey(SOURCE_PLAY)) {
            sourcePlay = (SourcePlay) args.getSerializable(SOURCE_PLAY);
        }
        setCancelable(true);
        // Retaining the instance keeps onUnlockedFunc and the parsed fields across configuration
        // changes, which the arguments alone could not do for the callback.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Asks for the soft keyboard to show with the dialog so the focused PIN field can be typed
        // into at once; does nothing when there is no dialog or window.
        displayKeyboard();
        super.onActivityCreated(savedInstanceState);
    }

    private void displayKeyboard() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so a view created again for the
        // retained instance can add new subscriptions.
        disposables.clear();
        super.onDestroyView();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout supplies the pin field and the negative and positive buttons looked up below;
        // all their texts come from StringProvider.
        View v = inflater.inflate(R.layout.fragment_dialog_pin, container);
        final Dialog dialog = getDialog();
        dialog.setTitle(stringProvider.translate(Translation.ENTER_PIN));
        Timber.i("open lock program");

        mPin = v.findViewById(R.id.pin);
        mPin.setHint(stringProvider.translate(Translation.PIN));
        mPin.requestFocus();

        setKeyboardListener(dialog);

        Button mNegativeButton = v.findViewById(R.id.negative);
        mNegativeButton.setText(stringProvider.translate(Translation.CANCEL));
        mNegativeButton.setOnClickListener(view1 -> dialog.dismiss());
        Button mPositiveButton = v.findViewById(R.id.positive);
        mPositiveButton.setText(stringProvider.translate(Translation.OK));
        mPositiveButton.setOnClickListener(view2 -> setOnPositivePressed(dialog));

        return v;
    }

    private void setKeyboardListener(Dialog dialog) {
        // Enter on key-down runs the same check as OK; returning false leaves the key event
        // unconsumed, so the dialog still handles it as usual.
        getDialog().setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                setOnPositivePressed(dialog);
            }
            return false;
        });
    }

    private void setOnPositivePressed(final Dialog dialog) {
        String pin = String.valueOf(mPin.getText());
        // Only an empty field is rejected here; the text is not trimmed, so a PIN made of spaces
        // is still sent to unlock.
        if (!pin.isEmpty()) {

            // The subscription is added to disposables; the first lambda runs when unlock
            // completes and the second when it fails.
            Rx.Companion.subscribeCompletable(pinLockManager.unlock(pin), () -> {
                // PIN is OK
                Timber.d("Ok, playing");
                // On success the dialog closes first, and then the toast, the optional callback
                // and at most one bus event follow in that order.
                dialog.dismiss();
                toastFactory.make(stringProvider.translate(Translation.RESTRICTED_CHANNELS_UNLOCKED), Toast.LENGTH_LONG).show();
                Timber.i("restricted channels unlocked");
                if (onUnlockedFunc != null) {
                    onUnlockedFunc.run();
                }
                // A detail opens only for a BroadcastPlayable with DETAIL as the next screen,
                // using its program content id; for example, DETAIL with a non-broadcast playable
                // falls through to the playback branch.
                if (screenTypeAfterUnlock == ScreenType.DETAIL && mPlayableToSchedule instanceof BroadcastPlayable) {
                    // Show Detail after pin unlocked
                    mainRxBus.getOpenDetailEvent().post(new DetailEvent(((BroadcastPlayable) mPlayableToSchedule).getProgram().getContentId(), new PlayCollectorData.SourcePlayCollectorData(sourcePlay, mPlayableToSchedule.getId(), null, null, null)));
                } else if (mPlayableToSchedule != null) {
                    // Every other case that carries a playable asks for playback; without one,
                    // only the callback runs.
                    mainRxBus.getRequestPlaybackEvent().post(new RequestPlaybackEvent(mPlayableToSchedule, PlayContext.BROADCAST_EVENT, new PlayCollectorData.SourcePlayCollectorData(sourcePlay, mPlayableToSchedule.getId())));
                }
                return null;
            }, throwable -> {
                // unlock failed
                Timber.i("bad pin");
                // The server error code arrives as the exception message and is matched against
                // the ErrorResponseCode ids.
                if (throwable instanceof ErrorResponseException) {
                    String errorText = throwable.getMessage();
                    if (ErrorResponseCode.BAD_PIN.getId().equals(errorText)) {
                        // A wrong PIN keeps the dialog open with an error on the field, so the
                        // user can try again.
                        mPin.setError(stringProvider.translate(Translation.WRONG_PIN));
                    } else if (ErrorResponseCode.NO_PIN.getId().equals(errorText)) {
                        // A missing PIN or too many attempts cannot be fixed by retyping, so the
                        // dialog closes and a toast explains why.
                        dialog.dismiss();
                        Toast.makeText(getActivity(), stringProvider.translate(Translation.YOUR_ACCOUNT_DOESNT_HAVE_A_PIN_ASSIGNED), Toast.LENGTH_LONG).show();
                    } else if (ErrorResponseCode.OVER_LIMIT.getId().equals(errorText)) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), stringProvider.translate(Translation.TOO_MANY_PIN_ENTRY_ATTEMPTS_WERE_MADE), Toast.LENGTH_LONG).show();
                    } else {
                        // Any other code shows the raw message and leaves the dialog open.
                        Toast.makeText(getActivity(), errorText, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Failures that are not ErrorResponseException close the dialog with no
                    // message to the user, only a debug log.
                    Timber.d(throwable, "Error");
                    dialog.dismiss();
                }
                return null;
            }, disposables);
        } else {
            // An empty field never reaches PinLockManager; the same ENTER_PIN text that titles the
            // dialog is shown as the field error.
            mPin.setError(stringProvider.translate(Translation.ENTER_PIN));
        }

    }

}
