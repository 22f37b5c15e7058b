/*
 * Wraps the location settings layout in an object that holds a typed reference to each of its
 * required views, so screen code reaches switches, spinners, the slider and labels without doing
 * its own id lookups. Both inflate methods build the view tree from
 * R.layout.fragment_settings_location and pass its root to bind. bind looks up every required
 * child by id in a fixed order, then either calls the private constructor or throws a
 * NullPointerException that names the first id it could not find. After construction nothing
 * changes: the root and each view field are final and are set only by the constructor.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;
import com.google.android.material.slider.Slider;

/**
 * Implementing ViewBinding lets code that holds only the interface still get the root view through
 * getRoot.
 */
public final class FragmentSettingsLocationBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot. It is the same view bind received, cast to
     * ConstraintLayout, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier is a ConstraintLayout helper that positions itself from the views it references and
     * draws nothing of its own. Code normally only reads it or changes the views it references.
     */
    @NonNull
    public final Barrier barrierLocationAccessShare;

    @NonNull
    public final RelativeLayout containerTimeoutSliderValue;

    /**
     * Declared as plain View, so callers get only the base View API. The same holds for the other
     * View-typed fields further down, and anything more specific needs an explicit cast.
     */
    @NonNull
    public final View divCordsFormat;

    @NonNull
    public final View divEmergencyRaise;

    @NonNull
    public final View divMapProvider;

    @NonNull
    public final View divSendingLocationTimeout;

    @NonNull
    public final View divShareLocation;

    @NonNull
    public final View divTransmitStart;

    /**
     * A ConstraintLayout Group applies its own visibility to every view it references. Changing
     * the visibility of a member view directly can therefore be overridden the next time the
     * group's visibility is set.
     */
    @NonNull
    public final Group groupAccessLocation;

    @NonNull
    public final Group groupMapProvider;

    @NonNull
    public final Group groupShareLocation;

    /**
     * Layer is a ConstraintLayout helper that can move, scale or rotate its referenced views as
     * one unit. This binding only hands out the reference.
     */
    @NonNull
    public final Layer layerDuration;

    @NonNull
    public final ScrollView optionsWrapper;

    /**
     * Material Slider whose value is a float. The binding sets no range, step or listener, so
     * whoever uses it must configure those.
     */
    @NonNull
    public final Slider sliderTimeoutValue;

    /**
     * None of the three spinners gets an adapter or listener here. Their items and selection
     * handling come entirely from the caller.
     */
    @NonNull
    public final Spinner spinnerCordsFormat;

    @NonNull
    public final Spinner spinnerMapProvider;

    @NonNull
    public final Spinner spinnerTransmitStart;

    @NonNull
    public final SwitchCompat switchEmergencyRaise;

    @NonNull
    public final SwitchCompat switchSendingLocationTimeout;

    @NonNull
    public final SwitchCompat switchShareLocation;

    /**
     * This is the project's own Toolbar class, not the platform or AppCompat one. A view with this
     * id must be that exact type, or the lookup in bind fails its cast.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAccessLocationAsk;

    @NonNull
    public final TextView tvAccessLocationDesk;

    @NonNull
    public final TextView tvCordsFormat;

    @NonNull
    public final TextView tvCordsFormatDesc;

    @NonNull
    public final TextView tvEmergencyRaiseDesc;

    @NonNull
    public final TextView tvEmergencyRaiseHeader;

    @NonNull
    public final TextView tvEmergencyStatusBar;

    @NonNull
    public final TextView tvGPSTriggersLabel;

    @NonNull
    public final TextView tvMapProvider;

    @NonNull
    public final TextView tvMapProviderDesc;

    @NonNull
    public final TextView tvSendingLocationTimeoutDesc;

    @NonNull
    public final TextView tvSendingLocationTimeoutHeader;

    @NonNull
    public final TextView tvShareLocation;

    @NonNull
    public final TextView tvShareLocationDesc;

    @NonNull
    public final TextView tvSliderTimeoutLabel;

    @NonNull
    public final TextView tvSliderTimeoutMax;

    @NonNull
    public final TextView tvSliderTimeoutMin;

    @NonNull
    public final TextView tvSliderTimeoutSec;

    @NonNull
    public final TextView tvSliderTimeoutValue;

    @NonNull
    public final TextView tvTransmitStartDesc;

    @NonNull
    public final TextView tvTransmitStartHeader;

    /**
     * Also a plain View with no behaviour attached by the binding. What it does on screen depends
     * on how callers use it.
     */
    @NonNull
    public final View viewDisable;

    /**
     * Private, so the only route to an instance is bind, which passes non-null views only.
     * Parameters are positional and many share a type (several View, many TextView). Swapping two
     * same-typed arguments in the call from bind would still compile but wire the wrong views to
     * the fields.
     */
    private FragmentSettingsLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierLocationAccessShare,
            @NonNull RelativeLayout containerTimeoutSliderValue, @NonNull View divCordsFormat,
            @NonNull View divEmergencyRaise, @NonNull View divMapProvider,
            @NonNull View divSendingLocationTimeout, @NonNull View divShareLocation,
            @NonNull View divTransmitStart, @NonNull Group groupAccessLocation,
            @NonNull Group groupMapProvider, @NonNull Group groupShareLocation,
            @NonNull Layer layerDuration, @NonNull ScrollView optionsWrapper,
            @NonNull Slider sliderTimeoutValue, @NonNull Spinner spinnerCordsFormat,
            @NonNull Spinner spinnerMapProvider, @NonNull Spinner spinnerTransmitStart,
            @NonNull SwitchCompat switchEmergencyRaise,
            @NonNull SwitchCompat switchSendingLocationTimeout,
            @NonNull SwitchCompat switchShareLocation, @NonNull Toolbar toolbar,
            @NonNull TextView tvAccessLocationAsk, @NonNull TextView tvAccessLocationDesk,
            @NonNull TextView tvCordsFormat, @NonNull TextView tvCordsFormatDesc,
            @NonNull TextView tvEmergencyRaiseDesc, @NonNull TextView tvEmergencyRaiseHeader,
            @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvGPSTriggersLabel,
            @NonNull TextView tvMapProvider, @NonNull TextView tvMapProviderDesc,
            @NonNull TextView tvSendingLocationTimeoutDesc,
            @NonNull TextView tvSendingLocationTimeoutHeader, @NonNull TextView tvShareLocation,
            @NonNull TextView tvShareLocationDesc, @NonNull TextView tvSliderTimeoutLabel,
            @NonNull TextView tvSliderTimeoutMax, @NonNull TextView tvSliderTimeoutMin,
            @NonNull TextView tvSliderTimeoutSec, @NonNull TextView tvSliderTimeoutValue,
            @NonNull TextView tvTransmitStartDesc, @NonNull TextView tvTransmitStartHeader,
            @NonNull View viewDisable) {
        this.rootView = rootView;
        this.barrierLocationAccessShare = barrierLocationAccessShare;
        this.containerTimeoutSliderValue = containerTimeoutSliderValue;
        this.divCordsFormat = divCordsFormat;
        this.divEmergencyRaise = divEmergencyRaise;
        this.divMapProvider = divMapProvider;
        this.divSendingLocationTimeout = divSendingLocationTimeout;
        this.divShareLocation = divShareLocation;
        this.divTransmitStart = divTransmitStart;
        this.groupAccessLocation = groupAccessLocation;
        this.groupMapProvider = groupMapProvider;
        this.groupShareLocation = groupShareLocation;
        this.layerDuration = layerDuration;
        this.optionsWrapper = optionsWrapper;
        this.sliderTimeoutValue = sliderTimeoutValue;
        this.spinnerCordsFormat = spinnerCordsFormat;
        this.spinnerMapProvider = spinnerMapProvider;
        this.spinnerTransmitStart = spinnerTransmitStart;
        this.switchEmergencyRaise = switchEmergencyRaise;
        this.switchSendingLocationTimeout = switchSendingLocationTimeout;
        this.switchShareLocation = switchShareLocation;
        this.toolbar = toolbar;
        this.tvAccessLocationAsk = tvAccessLocationAsk;
        this.tvAccessLocationDesk = tvAccessLocationDesk;
        this.tvCordsFormat = tvCordsFormat;
        this.tvCordsFormatDesc = tvCordsFormatDesc;
        this.tvEmergencyRaiseDesc = tvEmergencyRaiseDesc;
        this.tvEmergencyRaiseHeader = tvEmergencyRaiseHeader;
        this.tvEmergencyStatusBar = tvEmergencyStatusBar;
        this.tvGPSTriggersLabel = tvGPSTriggersLabel;
        this.tvMapProvider = tvMapProvider;
        this.tvMapProviderDesc = tvMapProviderDesc;
        this.tvSendingLocationTimeoutDesc = tvSendingLocationTimeoutDesc;
        this.tvSendingLocationTimeoutHeader = tvSendingLocationTimeoutHeader;
        this.tvShareLocation = tvShareLocation;
        this.tvShareLocationDesc = tvShareLocationDesc;
        this.tvSliderTimeoutLabel = tvSliderTimeoutLabel;
        this.tvSliderTimeoutMax = tvSliderTimeoutMax;
        this.tvSliderTimeoutMin = tvSliderTimeoutMin;
        this.tvSliderTimeoutSec = tvSliderTimeoutSec;
        this.tvSliderTimeoutValue = tvSliderTimeoutValue;
        this.tvTransmitStartDesc = tvTransmitStartDesc;
        this.tvTransmitStartHeader = tvTransmitStartHeader;
        this.viewDisable = viewDisable;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater is always told not to attach. With attachToRoot true and a non-null
        // parent, inflate returns the parent instead of the layout's own root, and bind would then
        // search and cast the wrong view. The parent is still passed so the root's layout_
        // attributes become proper layout params.
        View root = inflater.inflate(R.layout.fragment_settings_location, parent, false);
        if (attachToParent) {
            // Attaching by hand, after inflation has given the root its layout params, has the
            // same visible result as letting the inflater attach. It also keeps root pointing at
            // the layout's own top view.
            parent.addView(root);
        }
        // Binding happens after attachment. If a required view is missing, bind throws while the
        // root is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsLocationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labeled block gives a single failure exit. Each break jumps to the code after the
        // block while id still holds the failed lookup's id. The success path returns from inside
        // the block, so the lines after it run only on failure. If tvMapProvider were absent,
        // every earlier lookup would have succeeded, the later ones would never run, and id would
        // equal R.id.tvMapProvider.
        missingId: {
            id = R.id.barrierLocationAccessShare;
            // findChildViewById is generic, and the target type comes from the variable it is
            // assigned to. A view that has the right id but a different class therefore fails with
            // a ClassCastException at this assignment rather than taking the missing-view path.
            Barrier barrierLocationAccessShare = ViewBindings.findChildViewById(rootView, id);
            if (barrierLocationAccessShare == null) {
                break missingId;
            }

            id = R.id.containerTimeoutSliderValue;
            RelativeLayout containerTimeoutSliderValue = ViewBindings.findChildViewById(rootView, id);
            if (containerTimeoutSliderValue == null) {
                break missingId;
            }

            id = R.id.divCordsFormat;
            View divCordsFormat = ViewBindings.findChildViewById(rootView, id);
            if (divCordsFormat == null) {
                break missingId;
            }

            id = R.id.divEmergencyRaise;
            View divEmergencyRaise = ViewBindings.findChildViewById(rootView, id);
            if (divEmergencyRaise == null) {
                break missingId;
            }

            id = R.id.divMapProvider;
            View divMapProvider = ViewBindings.findChildViewById(rootView, id);
            if (divMapProvider == null) {
                break missingId;
            }

            id = R.id.divSendingLocationTimeout;
            View divSendingLocationTimeout = ViewBindings.findChildViewById(rootView, id);
            if (divSendingLocationTimeout == null) {
                break missingId;
            }

            id = R.id.divShareLocation;
            View divShareLocation = ViewBindings.findChildViewById(rootView, id);
            if (divShareLocation == null) {
                break missingId;
            }

            id = R.id.divTransmitStart;
            View divTransmitStart = ViewBindings.findChildViewById(rootView, id);
            if (divTransmitStart == null) {
                break missingId;
            }

            id = R.id.groupAccessLocation;
            Group groupAccessLocation = ViewBindings.findChildViewById(rootView, id);
            if (groupAccessLocation == null) {
                break missingId;
            }

            id = R.id.groupMapProvider;
            Group groupMapProvider = ViewBindings.findChildViewById(rootView, id);
            if (groupMapProvider == null) {
                break missingId;
            }

            id = R.id.groupShareLocation;
            Group groupShareLocation = ViewBindings.findChildViewById(rootView, id);
            if (groupShareLocation == null) {
                break missingId;
            }

            id = R.id.layerDuration;
            Layer layerDuration = ViewBindings.findChildViewById(rootView, id);
            if (layerDuration == null) {
                break missingId;
            }

            // The ScrollView is looked up directly from rootView like the other views. Whether the
            // later views sit inside it does not matter to the search.
            id = R.id.optionsWrapper;
            ScrollView optionsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (optionsWrapper == null) {
                break missingId;
            }

            id = R.id.sliderTimeoutValue;
            Slider sliderTimeoutValue = ViewBindings.findChildViewById(rootView, id);
            if (sliderTimeoutValue == null) {
                break missingId;
            }

            id = R.id.spinnerCordsFormat;
            Spinner spinnerCordsFormat = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCordsFormat == null) {
                break missingId;
            }

            id = R.id.spinnerMapProvider;
            Spinner spinnerMapProvider = ViewBindings.findChildViewById(rootView, id);
            if (spinnerMapProvider == null) {
                break missingId;
            }

            id = R.id.spinnerTransmitStart;
            Spinner spinnerTransmitStart = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTransmitStart == null) {
                break missingId;
            }

            id = R.id.switchEmergencyRaise;
            SwitchCompat switchEmergencyRaise = ViewBindings.findChildViewById(rootView, id);
            if (switchEmergencyRaise == null) {
                break missingId;
            }

            id = R.id.switchSendingLocationTimeout;
            SwitchCompat switchSendingLocationTimeout = ViewBindings.findChildViewById(rootView, id);
            if (switchSendingLocationTimeout == null) {
                break missingId;
            }

            id = R.id.switchShareLocation;
            SwitchCompat switchShareLocation = ViewBindings.findChildViewById(rootView, id);
            if (switchShareLocation == null) {
                break missingId;
            }

            // If a platform or AppCompat toolbar used this id instead of the project class, this
            // assignment would fail its cast before the null check runs.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAccessLocationAsk;
            TextView tvAccessLocationAsk = ViewBindings.findChildViewById(rootView, id);
            if (tvAccessLocationAsk == null) {
                break missingId;
            }

            id = R.id.tvAccessLocationDesk;
            TextView tvAccessLocationDesk = ViewBindings.findChildViewById(rootView, id);
            if (tvAccessLocationDesk == null) {
                break missingId;
            }

            id = R.id.tvCordsFormat;
            TextView tvCordsFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvCordsFormat == null) {
                break missingId;
            }

            id = R.id.tvCordsFormatDesc;
            TextView tvCordsFormatDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCordsFormatDesc == null) {
                break missingId;
            }

            id = R.id.tvEmergencyRaiseDesc;
            TextView tvEmergencyRaiseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEmergencyRaiseDesc == null) {
                break missingId;
            }

            id = R.id.tvEmergencyRaiseHeader;
            TextView tvEmergencyRaiseHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvEmergencyRaiseHeader == null) {
                break missingId;
            }

            id = R.id.tvEmergencyStatusBar;
            TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvEmergencyStatusBar == null) {
                break missingId;
            }

            id = R.id.tvGPSTriggersLabel;
            TextView tvGPSTriggersLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGPSTriggersLabel == null) {
                break missingId;
            }

            id = R.id.tvMapProvider;
            TextView tvMapProvider = ViewBindings.findChildViewById(rootView, id);
            if (tvMapProvider == null) {
                break missingId;
            }

            id = R.id.tvMapProviderDesc;
            TextView tvMapProviderDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMapProviderDesc == null) {
                break missingId;
            }

            id = R.id.tvSendingLocationTimeoutDesc;
            TextView tvSendingLocationTimeoutDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSendingLocationTimeoutDesc == null) {
                break missingId;
            }

            id = R.id.tvSendingLocationTimeoutHeader;
            TextView tvSendingLocationTimeoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSendingLocationTimeoutHeader == null) {
                break missingId;
            }

            id = R.id.tvShareLocation;
            TextView tvShareLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvShareLocation == null) {
                break missingId;
            }

            id = R.id.tvShareLocationDesc;
            TextView tvShareLocationDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvShareLocationDesc == null) {
                break missingId;
            }

            id = R.id.tvSliderTimeoutLabel;
            TextView tvSliderTimeoutLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderTimeoutLabel == null) {
                break missingId;
            }

            id = R.id.tvSliderTimeoutMax;
            TextView tvSliderTimeoutMax = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderTimeoutMax == null) {
                break missingId;
            }

            id = R.id.tvSliderTimeoutMin;
            TextView tvSliderTimeoutMin = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderTimeoutMin == null) {
                break missingId;
            }

            id = R.id.tvSliderTimeoutSec;
            TextView tvSliderTimeoutSec = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderTimeoutSec == null) {
                break missingId;
            }

            id = R.id.tvSliderTimeoutValue;
            TextView tvSliderTimeoutValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderTimeoutValue == null) {
                break missingId;
            }

            id = R.id.tvTransmitStartDesc;
            TextView tvTransmitStartDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTransmitStartDesc == null) {
                break missingId;
            }

            id = R.id.tvTransmitStartHeader;
            TextView tvTransmitStartHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvTransmitStartHeader == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every required id was found with a
            // compatible type.
            id = R.id.viewDisable;
            View viewDisable = ViewBindings.findChildViewById(rootView, id);
            if (viewDisable == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly, because
            // nothing here pairs values to fields by name.
            return new FragmentSettingsLocationBinding((ConstraintLayout) rootView,
                    barrierLocationAccessShare, containerTimeoutSliderValue, divCordsFormat,
                    divEmergencyRaise, divMapProvider, divSendingLocationTimeout, divShareLocation,
                    divTransmitStart, groupAccessLocation, groupMapProvider, groupShareLocation,
                    layerDuration, optionsWrapper, sliderTimeoutValue, spinnerCordsFormat,
                    spinnerMapProvider, spinnerTransmitStart, switchEmergencyRaise,
                    switchSendingLocationTimeout, switchShareLocation, toolbar, tvAccessLocationAsk,
                    tvAccessLocationDesk, tvCordsFormat, tvCordsFormatDesc, tvEmergencyRaiseDesc,
                    tvEmergencyRaiseHeader, tvEmergencyStatusBar, tvGPSTriggersLabel, tvMapProvider,
                    tvMapProviderDesc, tvSendingLocationTimeoutDesc, tvSendingLocationTimeoutHeader,
                    tvShareLocation, tvShareLocationDesc, tvSliderTimeoutLabel, tvSliderTimeoutMax,
                    tvSliderTimeoutMin, tvSliderTimeoutSec, tvSliderTimeoutValue, tvTransmitStartDesc,
                    tvTransmitStartHeader, viewDisable);
        }
        // Converts the numeric id into its full resource name, of the form package:id/entry. With
        // the toolbar missing, the message would end in com.talderen.smartptt.poc:id/toolbar
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps bind's @NonNull return type true: it never returns a partly filled
        // binding. Callers that want to handle a mismatched layout should expect a
        // NullPointerException for a missing id, or a ClassCastException for a wrong view type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
