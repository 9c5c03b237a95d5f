/*
 * Shows one row of an options screen, with a label, an optional icon and an optional on/off
 * switch, configured from XML attributes when the fragment is inflated from a layout. onInflate
 * reads those attributes and builds a SwitchHelper, onAttach takes the host activity as the click
 * listener, and onCreateView then builds the row from both, so the attributes and the listener
 * must be in place before the view is created. A tap on a row without a switch reports the row's
 * view id with state false. A tap on a row with a switch flips the switch, and the switch's change
 * handler reports the new state.
 */
package logo.quiz.commons.screens.options;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.bluebird.mobile.tools.picasso.PicassoApplicationCache;

import logo.quiz.commons.R;

public class OptionFragment extends Fragment {

    /**
     * Set from the host activity in onAttach and cleared in onDetach; it receives the row's view
     * id and the switch state.
     */
    private OnOptionClickListener onOptionClickListener;

    /**
     * -1 means no icon: it is the default getResourceId returns when the attribute is absent, and
     * initIcon loads nothing while it stays -1.
     */
    private int optionIcon = -1;
    /**
     * Name of a string resource, not the text itself; initText turns it into a resource id by
     * lookup.
     */
    private String optionText;

    private SwitchHelper switchHelper;

    private View.OnClickListener parentClickListener;
    private View.OnTouchListener onTouchListener;

    public interface OnOptionClickListener {
        void onOptionClick(int id, boolean switchState);
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        TypedArray attributesTypedArray = context.getApplicationContext().obtainStyledAttributes(attrs, R.styleable.OptionsCommonsFragmentActivity);
        optionText = attributesTypedArray.getString(R.styleable.OptionsCommonsFragmentActivity_optionText);
        optionIcon = attributesTypedArray.getResourceId(R.styleable.OptionsCommonsFragmentActivity_optionIcon, -1);
        String optionSwitchString = attributesTypedArray.getString(R.styleable.OptionsCommonsFragmentActivity_optionSwitch);
        // A missing defaultOptionSwitch attribute makes the switch start on when nothing has been
        // stored yet.
        boolean defaultOptionSwitch = attributesTypedArray.getBoolean(R.styleable.OptionsCommonsFragmentActivity_defaultOptionSwitch, true);

        String optionSwitchOnText = attributesTypedArray.getString(R.styleable.OptionsCommonsFragmentActivity_optionSwitchOnText);
        String optionSwitchOffText = attributesTypedArray.getString(R.styleable.OptionsCommonsFragmentActivity_optionSwitchOffText);
        String optionSwitchSharedPreferences = attributesTypedArray.getString(R.styleable.OptionsCommonsFragmentActivity_optionSwitchSharedPreferences);
        // The switch settings are passed on as raw strings; a null optionSwitch means the row gets
        // no switch.
        switchHelper = new SwitchHelper(
                optionSwitchString,
                defaultOptionSwitch,
                optionSwitchOnText,
                optionSwitchOffText,
                optionSwitchSharedPreferences
        );
        // Every value was copied out above, so the array is not read after it is returned to the
        // pool.
        attributesTypedArray.recycle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.options_fragment, container, false);
        initOnClick(view);
        initText(view);
        initIcon(view);
        // The listener passed here was set in onAttach, which runs before onCreateView; the switch
        // is inflated only when optionSwitch was given.
        switchHelper.initSwitch(view, onOptionClickListener, getActivity().getApplicationContext());
        return view;
    }

    protected void initOnClick(View view) {
        // Passes touches on the icon and label to their parent row, so pressing either one gives
        // the row's press feedback and click instead of stopping at the child.
        onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return ((View) view.getParent()).onTouchEvent(motionEvent);
            }
        };
        parentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looked up at click time because the switch exists only if initSwitch inflated
                // its stub.
                final SwitchCompat optionsFragmentSwitch = (SwitchCompat) getView().findViewById(R.id.optionsFragmentSwitch);
                if (optionsFragmentSwitch == null) {
                    onOptionClickListener.onOptionClick(getView().getId(), false);
                } else {
                    // Flipping the switch fires its change handler in SwitchHelper, which saves
                    // the state and notifies the host, so nothing is reported directly here.
                    switchHelper.toggleSwitch(view, optionsFragmentSwitch);
                }
            }
        };
        view.setOnClickListener(parentClickListener);
        view.findViewById(R.id.optionsFragmentIcon).setOnTouchListener(onTouchListener);
        view.findViewById(R.id.optionsFragmentText).setOnTouchListener(onTouchListener);
    }

    protected void initText(View view) {
        if (optionText != null) {
            final TextView optionsFragmentText = (TextView) view.findViewById(R.id.optionsFragmentText);
            // Looks up optionText as a string resource name in the activity's package, e.g.
            // "sound" resolves to the id of R.string.sound; an unknown name gives identifier 0,
            // and getString throws Resources.NotFoundException for it.
            optionsFragmentText.setText(getResources().getString(getResources().getIdentifier(optionText, "string", getActivity().getPackageName())));
        }
    }

    /**
     * Needs the fragment's view, which getView() returns only between onCreateView and
     * onDestroyView.
     */
    public void setText(String text) {
        final TextView optionsFragmentText = (TextView) getView().findViewById(R.id.optionsFragmentText);
        optionsFragmentText.setText(text);
    }

    public String getText() {
        final TextView optionsFragmentText = (TextView) getView().findViewById(R.id.optionsFragmentText);
        return optionsFragmentText.getText().toString();
    }

    protected void initIcon(View view) {
        if (optionIcon != -1) {
            // Loads the drawable resource into the row's icon view through the shared Picasso
            // cache.
            PicassoApplicationCache.with(getActivity().getApplicationContext()).load(optionIcon).into((ImageView) view.findViewById(R.id.optionsFragmentIcon));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only dims the label by coloring it a partly transparent black; the click handlers stay
     * attached.
     */
    public void disable() {
        TextView optionsFragmentText = (TextView) getView().findViewById(R.id.optionsFragmentText);
        optionsFragmentText.setTextColor(0x8A000000);
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // The host must implement OnOptionClickListener; a failed cast is rethrown with a
            // message naming the activity.
            onOptionClickListener = (OnOptionClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnOptionClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onOptionClickListener = null;
    }
}
