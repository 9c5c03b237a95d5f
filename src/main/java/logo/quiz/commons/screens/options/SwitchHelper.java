/*
 * Backs an option row's on/off switch with a boolean in SharedPreferences, stored under the key
 * optionSwitch. initSwitch inflates the switch from a ViewStub, loads the saved state (falling
 * back to defaultOptionSwitch) and then registers a change handler. After that, each check change
 * rewrites the row's label with the on or off text, saves the state and notifies the listener.
 * toggleSwitch only flips the checked state and leaves the saving and notifying to that handler.
 * When optionSwitch is null, none of this happens.
 */
package logo.quiz.commons.screens.options;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import logo.quiz.commons.R;

public class SwitchHelper {

    /**
     * Preference key for the switch state; null means the row has no switch.
     */
    private String optionSwitch;
    /**
     * Names of string resources shown as the label in each state; when the one for the current
     * state is null, the label is left unchanged.
     */
    private String optionSwitchOnText;
    private String optionSwitchOffText;

    private boolean defaultOptionSwitch;
    /**
     * Name of a SharedPreferences file; null selects the default preferences.
     */
    private String optionSwitchSharedPreferences;

    public SwitchHelper(String optionSwitchString, boolean defaultOptionSwitch,
                        String optionSwitchOnText, String optionSwitchOffText,
                        String optionSwitchSharedPreferences) {
        optionSwitch = optionSwitchString;
        this.defaultOptionSwitch = defaultOptionSwitch;
        this.optionSwitchOnText = optionSwitchOnText;
        this.optionSwitchOffText = optionSwitchOffText;
        this.optionSwitchSharedPreferences = optionSwitchSharedPreferences;
    }


    public void initSwitch(final View view, final OptionFragment.OnOptionClickListener onOptionClickListener, final Context context) {
        if (optionSwitch != null){
            // The switch takes the place of the row's arrow.
            view.findViewById(R.id.optionsArrow).setVisibility(View.GONE);
            // Once the switch exists, the stub is no longer in the hierarchy, so this check keeps
            // the stub from being looked up and inflated again.
            if (view.findViewById(R.id.optionsFragmentSwitch) == null){
                final SwitchCompat optionsFragmentSwitch = (SwitchCompat) ((ViewStub) view.findViewById(R.id.optionsFragmentSwitchStub)).inflate();
                // The saved state is restored before the change handler is attached, so the host
                // is not notified; the label and preference are still written through enableSwitch
                // or disableSwitch.
                initSwitchState(view, optionsFragmentSwitch, context);
                optionsFragmentSwitch.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Returning false leaves the touch unconsumed, so the switch's own touch
                        // handling still runs.
                        return false;
                    }
                });
                optionsFragmentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked){
                            enableSwitch(view, context);
                        } else {
                            disableSwitch(view, context);
                        }
                        // Reports the row's id with the state read back from the switch, e.g.
                        // switching on the row with id R.id.sound calls onOptionClick(R.id.sound,
                        // true).
                        onOptionClickListener.onOptionClick(view.getId(), getSwitchStateIfExist(view.findViewById(R.id.optionsFragmentSwitch)));
                    }
                });

            }
        }
    }

    private void initSwitchState(View view, SwitchCompat optionsFragmentSwitch, Context context) {
        if (optionSwitch != null) {
            // Example: with no stored value and defaultOptionSwitch true, the switch is checked
            // and the on text is shown.
            if (isSwitchStateEnable(context)) {
                optionsFragmentSwitch.setChecked(true);
                enableSwitch(view, context);
            } else {
                optionsFragmentSwitch.setChecked(false);
                disableSwitch(view, context);
            }
        }
    }

    private boolean getSwitchStateIfExist(View view) {
        // Returns false when the row has no switch or when no view was found.
        if (optionSwitch != null && view != null) {
            return ((SwitchCompat) view).isChecked();
        }
        return false;
    }

    private void enableSwitch(View view, Context context) {
        setSwitchState(true, view, context);
    }

    private void disableSwitch(View view, Context context) {
        setSwitchState(false, view, context);
    }

    private boolean isSwitchStateEnable(Context context) {
        return getSharedPreferences(context).getBoolean(optionSwitch, defaultOptionSwitch);
    }

    private void setSwitchState(boolean switchState, View view, Context context) {

        String switchStateTextDependOnSwitchState = switchState ? optionSwitchOnText : optionSwitchOffText;
        // The string resource name is looked up in the context's package and rendered as HTML, so
        // markup in the resource is shown styled.
        if (switchStateTextDependOnSwitchState != null) {
            ((TextView) view.findViewById(R.id.optionsFragmentText)).setText(
                    Html.fromHtml(
                            context.getString(
                                    context.getResources().getIdentifier(
                                            switchStateTextDependOnSwitchState, "string", context.getPackageName())
                            )));
        }

        if (optionSwitch != null){
            SharedPreferences sharedPreferences = getSharedPreferences(context);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(optionSwitch, switchState);
            // apply() writes to disk in the background, but later reads through the same
            // preferences see the new value at once.
            edit.apply();
        }

    }

    private SharedPreferences getSharedPreferences(Context context) {
        return optionSwitchSharedPreferences != null ?
                context.getSharedPreferences(optionSwitchSharedPreferences, Context.MODE_PRIVATE) : PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void toggleSwitch(View view, SwitchCompat optionsFragmentSwitch) {
        if (view != null){
            // Does nothing when the clicked view is the switch itself, since a switch changes its
            // own state; a click from any other view flips it.
            if (!(view instanceof  SwitchCompat)){
                if (optionsFragmentSwitch != null){
                    if (optionsFragmentSwitch.isChecked()){
                        optionsFragmentSwitch.setChecked(false);

                    } else {
                        optionsFragmentSwitch.setChecked(true);
                    }
                }
            }
        }
    }
}
