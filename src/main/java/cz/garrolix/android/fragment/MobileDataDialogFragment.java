/*
 * Shows a cancellable warning that mobile data is on, built from translated strings, with Cancel
 * and Continue buttons. A caller creates it through newInstance, which stores the playable in the
 * arguments Bundle, and may register an OkClickListener. Continue resets the injected timer,
 * notifies the listener if one is set, then dismisses the dialog. Cancel only dismisses.
 */
package cz.garrolix.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.translations.Translation;
import cz.garrolix.android.databinding.FragmentDialogMobileDataBinding;
import cz.garrolix.android.entities.playable.Playable;
import cz.garrolix.android.util.SimpleRepeatedTimer;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * For showing mobile data warning dialog with Continue and Cancel buttons
 */
@AndroidEntryPoint
public class MobileDataDialogFragment extends Hilt_MobileDataDialogFragment {

    /**
     * Equals the simple class name, "MobileDataDialogFragment".
     */
    public static final String TAG = MobileDataDialogFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the parcelized playable.
     */
    private static final String EVENT = "event";

    /**
     * The qualifier picks the specific SimpleRepeatedTimer bound under that name, rather than any
     * other timer binding.
     */
    @Inject
    @Named("mobileDataTimer")
    SimpleRepeatedTimer mobileDataTimer;

    @Inject
    StringProvider stringProvider;

    /**
     * Optional; when null, Continue still resets the timer and dismisses.
     */
    private OkClickListener okClickListener;

    /**
     * Creates a new instance of this fragment for the given playable
     *
     * @param playable playable
     * @return new instance
     */
    public static MobileDataDialogFragment newInstance(Playable playable) {
        // playable must not be null, since parcelize() is called on it directly.
        MobileDataDialogFragment fragment = new MobileDataDialogFragment();

        // Stored as arguments so the framework restores them when it recreates the fragment.
        Bundle args = new Bundle();
        args.putParcelable(EVENT, playable.parcelize());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets a back press close the dialog; that path neither resets the timer nor calls the
        // listener.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the returned root is attached by the fragment machinery,
        // not by the inflater.
        FragmentDialogMobileDataBinding binding = FragmentDialogMobileDataBinding.inflate(inflater, container, false);
        binding.getRoot().setVisibility(View.VISIBLE);

        // Assumes the fragment is shown as a dialog, since getDialog() is null otherwise.
        getDialog().setTitle(stringProvider.translate(Translation.WARNING));
        // Two translated sentences joined by a blank line, e.g. warning text, "\n\n", then the
        // settings hint.
        binding.message.setText(stringProvider.translate(Translation.YOU_HAVE_MOBILE_DATA_ENABLED_ADDITIONAL_CARRIER_CHARGES_MAY_APPLY)
                + "\n\n"
                + stringProvider.translate(Translation.NOTE_YOU_CAN_DISABLE_THIS_WARNING_IN_APPLICATION_SETTINGS));

        binding.negative.setText(stringProvider.translate(Translation.CANCEL));
        binding.negative.setOnClickListener(view -> getDialog().dismiss());

        binding.positive.setText(stringProvider.translate(Translation.CONTINUE));
        binding.positive.setOnClickListener(view -> {
            // The timer is reset before the callback runs, so the listener already sees the fresh
            // timer state.
            mobileDataTimer.reset();

            if (okClickListener != null) {
                okClickListener.onOkClicked();
            }

            getDialog().dismiss();
        });

        return binding.getRoot();
    }

    /**
     * Replaces any earlier listener, and passing null removes it.
     */
    public void setOnOkClickListener(OkClickListener listener) {
        this.okClickListener = listener;
    }

    public interface OkClickListener {

        void onOkClicked();
    }
}
