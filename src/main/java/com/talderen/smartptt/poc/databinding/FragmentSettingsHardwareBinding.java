/*
 * Binds the hardware-settings screen layout to one object that holds typed, non-null references to
 * about seventy of its child views, so callers can reach them through fields instead of repeated
 * ID lookups. Both inflate overloads inflate R.layout.fragment_settings_hardware and pass the new
 * root to bind. bind can also be called on a root view that already exists. bind looks up every
 * required ID in a fixed order. When all are found it builds an instance through the private
 * constructor; otherwise it throws a NullPointerException that names the first missing ID. The
 * fields are final, so a binding keeps pointing at the same views for as long as it is held.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Implements the ViewBinding contract, whose single method is getRoot. The only state is the set
 * of final view references captured when bind succeeds. Holding an instance keeps those views, and
 * through them the root, reachable by the garbage collector for as long as the instance is
 * reachable.
 */
public final class FragmentSettingsHardwareBinding implements ViewBinding {

  /**
   * Private and exposed only through getRoot. It is the same object that bind received, cast to
   * ConstraintLayout, so bind only succeeds for a layout whose outermost element is a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout Barrier helpers. A Barrier takes its position from the outermost edge of the
   * views it references and draws nothing itself. Which views it references is set in the layout
   * XML, not in this class.
   */
  @NonNull
  public final Barrier barrierBluetoothAccess;

  @NonNull
  public final Barrier barrierHardwareButtonsAccess;

  /**
   * The four add buttons are typed as MaterialButton, so each matching layout entry must be a
   * MaterialButton or a subclass. Otherwise the typed assignment in bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MaterialButton btnAddEmergency;

  @NonNull
  public final MaterialButton btnAddNextPersonality;

  @NonNull
  public final MaterialButton btnAddPreviousPersonality;

  @NonNull
  public final MaterialButton btnAddPtt;

  /**
   * The four cancel buttons mirror the four add buttons one for one: Emergency, NextPersonality,
   * PreviousPersonality and Ptt. Each is looked up under its own camelCase ID.
   */
  @NonNull
  public final MaterialButton btnCancelAddEmergency;

  @NonNull
  public final MaterialButton btnCancelAddNextPersonality;

  @NonNull
  public final MaterialButton btnCancelAddPreviousPersonality;

  @NonNull
  public final MaterialButton btnCancelAddPtt;

  /**
   * Nested ConstraintLayout containers inside the root. Each must be a ConstraintLayout or a
   * subclass, because the lookup result is assigned to a variable of that type.
   */
  @NonNull
  public final ConstraintLayout clEmergencyButtons;

  @NonNull
  public final ConstraintLayout clNextPersonalityButtons;

  @NonNull
  public final ConstraintLayout clPreviousPersonalityButtons;

  @NonNull
  public final ConstraintLayout clPttButtons;

  /**
   * Typed only as View, so any widget class satisfies the lookup. Changing the element type of
   * these entries in the layout does not affect bind, but code that casts them elsewhere would
   * have to change with it.
   */
  @NonNull
  public final View divEmergency;

  @NonNull
  public final View divNextPersonality;

  @NonNull
  public final View divPreviousPersonality;

  @NonNull
  public final View divPtt;

  @NonNull
  public final View divUseBluetoothControl;

  @NonNull
  public final View divUseHardwareControl;

  /**
   * Flow is a ConstraintLayout virtual-layout helper that positions the views it references. Like
   * Barrier and Group it acts only on views that share its parent ConstraintLayout.
   */
  @NonNull
  public final Flow flowEmergencyButtons;

  @NonNull
  public final Flow flowNextPersonalityButtons;

  @NonNull
  public final Flow flowPreviousPersonalityButtons;

  @NonNull
  public final Flow flowPttButtons;

  /**
   * ConstraintLayout Group helpers. When the parent lays out, a Group pushes its own visibility
   * onto every view it references. Setting visibility directly on a member view can therefore be
   * overridden by its group, so toggle the group instead.
   */
  @NonNull
  public final Group groupAccessBluetooth;

  @NonNull
  public final Group groupAccessHardwareButtons;

  @NonNull
  public final Group groupAddEmergencyInstruction;

  @NonNull
  public final Group groupAddNextPersonalityInstruction;

  @NonNull
  public final Group groupAddPreviousPersonalityInstruction;

  @NonNull
  public final Group groupAddPttInstruction;

  @NonNull
  public final Group groupUseBluetooth;

  @NonNull
  public final Group groupUseHardwareButtons;

  /**
   * Four ImageView placeholders, one for each of the Emergency, NextPersonality,
   * PreviousPersonality and Ptt sets that the add and cancel buttons also follow.
   */
  @NonNull
  public final ImageView ivAddEmergencyInstructionPlaceholder;

  @NonNull
  public final ImageView ivAddNextPersonalityInstructionPlaceholder;

  @NonNull
  public final ImageView ivAddPreviousPersonalityInstructionPlaceholder;

  @NonNull
  public final ImageView ivAddPttInstructionPlaceholder;

  /**
   * LinearLayout containers, one for each of the same four sets. Bind requires the type only to be
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout llAddEmergencyInstructionPlaceholderFilled;

  @NonNull
  public final LinearLayout llAddNextPersonalityInstructionPlaceholderFilled;

  @NonNull
  public final LinearLayout llAddPreviousPersonalityInstructionPlaceholderFilled;

  @NonNull
  public final LinearLayout llAddPttInstructionPlaceholderFilled;

  /**
   * A ScrollView holds at most one direct child. Views nested inside it are still bound here,
   * because the lookups search the whole subtree under the root rather than only its direct
   * children.
   */
  @NonNull
  public final ScrollView optionsWrapper;

  /**
   * Two SwitchCompat toggles from androidx.appcompat. Their checked state belongs to the views,
   * not to this binding, which only holds the references.
   */
  @NonNull
  public final SwitchCompat switchUseBluetooth;

  @NonNull
  public final SwitchCompat switchUseHardwareButtons;

  /**
   * This Toolbar is the app's own com.talderen.smartptt.poc.view.Toolbar, not the platform or
   * androidx class of the same simple name. The layout element with ID toolbar must be that class
   * or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The TextView fields start here and run through tvUseHardwareControlDesc. Any TextView subclass
   * in the layout, such as a Button, also satisfies these typed lookups.
   */
  @NonNull
  public final TextView tvAccessBluetoothDesc;

  @NonNull
  public final TextView tvAccessBluetoothTitle;

  @NonNull
  public final TextView tvAccessHardwareButtonsDesc;

  @NonNull
  public final TextView tvAccessHardwareButtonsTitle;

  @NonNull
  public final TextView tvAddEmergencyInstructionDescription;

  /**
   * Each of the four ...PlaceholderFilledKeyCode views sits beside a matching
   * ...InstructionDescription TextView. Both belong to the same four sets as the other instruction
   * fields.
   */
  @NonNull
  public final TextView tvAddEmergencyInstructionPlaceholderFilledKeyCode;

  @NonNull
  public final TextView tvAddNextPersonalityInstructionDescription;

  @NonNull
  public final TextView tvAddNextPersonalityInstructionPlaceholderFilledKeyCode;

  @NonNull
  public final TextView tvAddPreviousPersonalityInstructionDescription;

  @NonNull
  public final TextView tvAddPreviousPersonalityInstructionPlaceholderFilledKeyCode;

  @NonNull
  public final TextView tvAddPttInstructionDescription;

  @NonNull
  public final TextView tvAddPttInstructionPlaceholderFilledKeyCode;

  @NonNull
  public final TextView tvEmergency;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvNextPersonality;

  @NonNull
  public final TextView tvPreviousPersonality;

  @NonNull
  public final TextView tvPtt;

  @NonNull
  public final TextView tvUseBluetoothControl;

  @NonNull
  public final TextView tvUseBluetoothControlDesc;

  @NonNull
  public final TextView tvUseHardwareControl;

  @NonNull
  public final TextView tvUseHardwareControlDesc;

  /**
   * The four progress fields are plain Views, again one for each set, so the layout may use any
   * view class for them.
   */
  @NonNull
  public final View viewAddEmergencyInstructionProgress;

  @NonNull
  public final View viewAddNextPersonalityInstructionProgress;

  @NonNull
  public final View viewAddPreviousPersonalityInstructionProgress;

  @NonNull
  public final View viewAddPttInstructionProgress;

  /**
   * Last field, and also the last ID that bind checks. If it alone is missing, every other lookup
   * has already succeeded before the exception is thrown.
   */
  @NonNull
  public final View viewDisableButtons;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls this only after every
   * lookup has returned non-null. The parameter order must match the argument list at the end of
   * bind exactly. Many parameters share a type (more than twenty are TextView), so two swapped
   * arguments of the same type would still compile and silently bind the wrong views.
   */
  private FragmentSettingsHardwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBluetoothAccess, @NonNull Barrier barrierHardwareButtonsAccess,
      @NonNull MaterialButton btnAddEmergency, @NonNull MaterialButton btnAddNextPersonality,
      @NonNull MaterialButton btnAddPreviousPersonality, @NonNull MaterialButton btnAddPtt,
      @NonNull MaterialButton btnCancelAddEmergency,
      @NonNull MaterialButton btnCancelAddNextPersonality,
      @NonNull MaterialButton btnCancelAddPreviousPersonality,
      @NonNull MaterialButton btnCancelAddPtt, @NonNull ConstraintLayout clEmergencyButtons,
      @NonNull ConstraintLayout clNextPersonalityButtons,
      @NonNull ConstraintLayout clPreviousPersonalityButtons,
      @NonNull ConstraintLayout clPttButtons, @NonNull View divEmergency,
      @NonNull View divNextPersonality, @NonNull View divPreviousPersonality,
      @NonNull View divPtt, @NonNull View divUseBluetoothControl,
      @NonNull View divUseHardwareControl, @NonNull Flow flowEmergencyButtons,
      @NonNull Flow flowNextPersonalityButtons, @NonNull Flow flowPreviousPersonalityButtons,
      @NonNull Flow flowPttButtons, @NonNull Group groupAccessBluetooth,
      @NonNull Group groupAccessHardwareButtons, @NonNull Group groupAddEmergencyInstruction,
      @NonNull Group groupAddNextPersonalityInstruction,
      @NonNull Group groupAddPreviousPersonalityInstruction,
      @NonNull Group groupAddPttInstruction, @NonNull Group groupUseBluetooth,
      @NonNull Group groupUseHardwareButtons,
      @NonNull ImageView ivAddEmergencyInstructionPlaceholder,
      @NonNull ImageView ivAddNextPersonalityInstructionPlaceholder,
      @NonNull ImageView ivAddPreviousPersonalityInstructionPlaceholder,
      @NonNull ImageView ivAddPttInstructionPlaceholder,
      @NonNull LinearLayout llAddEmergencyInstructionPlaceholderFilled,
      @NonNull LinearLayout llAddNextPersonalityInstructionPlaceholderFilled,
      @NonNull LinearLayout llAddPreviousPersonalityInstructionPlaceholderFilled,
      @NonNull LinearLayout llAddPttInstructionPlaceholderFilled,
      @NonNull ScrollView optionsWrapper, @NonNull SwitchCompat switchUseBluetooth,
      @NonNull SwitchCompat switchUseHardwareButtons, @NonNull Toolbar toolbar,
      @NonNull TextView tvAccessBluetoothDesc, @NonNull TextView tvAccessBluetoothTitle,
      @NonNull TextView tvAccessHardwareButtonsDesc,
      @NonNull TextView tvAccessHardwareButtonsTitle,
      @NonNull TextView tvAddEmergencyInstructionDescription,
      @NonNull TextView tvAddEmergencyInstructionPlaceholderFilledKeyCode,
      @NonNull TextView tvAddNextPersonalityInstructionDescription,
      @NonNull TextView tvAddNextPersonalityInstructionPlaceholderFilledKeyCode,
      @NonNull TextView tvAddPreviousPersonalityInstructionDescription,
      @NonNull TextView tvAddPreviousPersonalityInstructionPlaceholderFilledKeyCode,
      @NonNull TextView tvAddPttInstructionDescription,
      @NonNull TextView tvAddPttInstructionPlaceholderFilledKeyCode,
      @NonNull TextView tvEmergency, @NonNull TextView tvEmergencyStatusBar,
      @NonNull TextView tvNextPersonality, @NonNull TextView tvPreviousPersonality,
      @NonNull TextView tvPtt, @NonNull TextView tvUseBluetoothControl,
      @NonNull TextView tvUseBluetoothControlDesc, @NonNull TextView tvUseHardwareControl,
      @NonNull TextView tvUseHardwareControlDesc,
      @NonNull View viewAddEmergencyInstructionProgress,
      @NonNull View viewAddNextPersonalityInstructionProgress,
      @NonNull View viewAddPreviousPersonalityInstructionProgress,
      @NonNull View viewAddPttInstructionProgress, @NonNull View viewDisableButtons) {
    // No null checks are made here. The @NonNull annotations are static-analysis hints that are
    // not enforced at runtime, so the non-null guarantee rests entirely on the checks in bind.
    this.rootView = rootView;
    this.barrierBluetoothAccess = barrierBluetoothAccess;
    this.barrierHardwareButtonsAccess = barrierHardwareButtonsAccess;
    this.btnAddEmergency = btnAddEmergency;
    this.btnAddNextPersonality = btnAddNextPersonality;
    this.btnAddPreviousPersonality = btnAddPreviousPersonality;
    this.btnAddPtt = btnAddPtt;
    this.btnCancelAddEmergency = btnCancelAddEmergency;
    this.btnCancelAddNextPersonality = btnCancelAddNextPersonality;
    this.btnCancelAddPreviousPersonality = btnCancelAddPreviousPersonality;
    this.btnCancelAddPtt = btnCancelAddPtt;
    this.clEmergencyButtons = clEmergencyButtons;
    this.clNextPersonalityButtons = clNextPersonalityButtons;
    this.clPreviousPersonalityButtons = clPreviousPersonalityButtons;
    this.clPttButtons = clPttButtons;
    this.divEmergency = divEmergency;
    this.divNextPersonality = divNextPersonality;
    this.divPreviousPersonality = divPreviousPersonality;
    this.divPtt = divPtt;
    this.divUseBluetoothControl = divUseBluetoothControl;
    this.divUseHardwareControl = divUseHardwareControl;
    this.flowEmergencyButtons = flowEmergencyButtons;
    this.flowNextPersonalityButtons = flowNextPersonalityButtons;
    this.flowPreviousPersonalityButtons = flowPreviousPersonalityButtons;
    this.flowPttButtons = flowPttButtons;
    this.groupAccessBluetooth = groupAccessBluetooth;
    this.groupAccessHardwareButtons = groupAccessHardwareButtons;
    this.groupAddEmergencyInstruction = groupAddEmergencyInstruction;
    this.groupAddNextPersonalityInstruction = groupAddNextPersonalityInstruction;
    this.groupAddPreviousPersonalityInstruction = groupAddPreviousPersonalityInstruction;
    this.groupAddPttInstruction = groupAddPttInstruction;
    this.groupUseBluetooth = groupUseBluetooth;
    this.groupUseHardwareButtons = groupUseHardwareButtons;
    this.ivAddEmergencyInstructionPlaceholder = ivAddEmergencyInstructionPlaceholder;
    this.ivAddNextPersonalityInstructionPlaceholder = ivAddNextPersonalityInstructionPlaceholder;
    this.ivAddPreviousPersonalityInstructionPlaceholder = ivAddPreviousPersonalityInstructionPlaceholder;
    this.ivAddPttInstructionPlaceholder = ivAddPttInstructionPlaceholder;
    this.llAddEmergencyInstructionPlaceholderFilled = llAddEmergencyInstructionPlaceholderFilled;
    this.llAddNextPersonalityInstructionPlaceholderFilled = llAddNextPersonalityInstructionPlaceholderFilled;
    this.llAddPreviousPersonalityInstructionPlaceholderFilled = llAddPreviousPersonalityInstructionPlaceholderFilled;
    this.llAddPttInstructionPlaceholderFilled = llAddPttInstructionPlaceholderFilled;
    this.optionsWrapper = optionsWrapper;
    this.switchUseBluetooth = switchUseBluetooth;
    this.switchUseHardwareButtons = switchUseHardwareButtons;
    this.toolbar = toolbar;
    this.tvAccessBluetoothDesc = tvAccessBluetoothDesc;
    this.tvAccessBluetoothTitle = tvAccessBluetoothTitle;
    this.tvAccessHardwareButtonsDesc = tvAccessHardwareButtonsDesc;
    this.tvAccessHardwareButtonsTitle = tvAccessHardwareButtonsTitle;
    this.tvAddEmergencyInstructionDescription = tvAddEmergencyInstructionDescription;
    this.tvAddEmergencyInstructionPlaceholderFilledKeyCode = tvAddEmergencyInstructionPlaceholderFilledKeyCode;
    this.tvAddNextPersonalityInstructionDescription = tvAddNextPersonalityInstructionDescription;
    this.tvAddNextPersonalityInstructionPlaceholderFilledKeyCode = tvAddNextPersonalityInstructionPlaceholderFilledKeyCode;
    this.tvAddPreviousPersonalityInstructionDescription = tvAddPreviousPersonalityInstructionDescription;
    this.tvAddPreviousPersonalityInstructionPlaceholderFilledKeyCode = tvAddPreviousPersonalityInstructionPlaceholderFilledKeyCode;
    this.tvAddPttInstructionDescription = tvAddPttInstructionDescription;
    this.tvAddPttInstructionPlaceholderFilledKeyCode = tvAddPttInstructionPlaceholderFilledKeyCode;
    this.tvEmergency = tvEmergency;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvNextPersonality = tvNextPersonality;
    this.tvPreviousPersonality = tvPreviousPersonality;
    this.tvPtt = tvPtt;
    this.tvUseBluetoothControl = tvUseBluetoothControl;
    this.tvUseBluetoothControlDesc = tvUseBluetoothControlDesc;
    this.tvUseHardwareControl = tvUseHardwareControl;
    this.tvUseHardwareControlDesc = tvUseHardwareControlDesc;
    this.viewAddEmergencyInstructionProgress = viewAddEmergencyInstructionProgress;
    this.viewAddNextPersonalityInstructionProgress = viewAddNextPersonalityInstructionProgress;
    this.viewAddPreviousPersonalityInstructionProgress = viewAddPreviousPersonalityInstructionProgress;
    this.viewAddPttInstructionProgress = viewAddPttInstructionProgress;
    this.viewDisableButtons = viewDisableButtons;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout through a covariant
   * return, so callers get the root's concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater has
   * nothing to generate LayoutParams from, so the root's own layout_width and layout_height
   * attributes are not applied until some container adds the view.
   */
  @NonNull
  public static FragmentSettingsHardwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it supplies the LayoutParams even if attachToParent is false. When
   * attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentSettingsHardwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag, so the view is never attached during
    // inflation. Attaching is done separately below, which keeps the return value the inflated
    // root rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_settings_hardware, parent, false);
    if (attachToParent) {
      // Attaches before bind runs. If bind then throws for a missing ID, the root has already been
      // added to parent.
      parent.addView(root);
    }
    // Produces the same result as calling bind directly on an inflated view. Any missing or
    // mistyped child surfaces here as an exception from bind.
    return bind(root);
  }

  /**
   * Works on any root view whose subtree holds all the required IDs with compatible types, not
   * only on one just inflated here. The root must itself be a ConstraintLayout, because of the
   * cast when the instance is built.
   */
  @NonNull
  public static FragmentSettingsHardwareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labelled block. Each failed lookup jumps out of it with break, skipping the constructor
    // call and landing on the error path with id still holding the ID that failed. The label and
    // the later String local are both named missingId, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      id = R.id.barrierBluetoothAccess;
      // ViewBindings.findChildViewById searches the views under rootView by ID and returns null
      // when none matches. Its generic result is cast to the assigned type on assignment, so a
      // match of the wrong class throws ClassCastException here. If two views share an ID, the
      // first one found in traversal wins.
      Barrier barrierBluetoothAccess = ViewBindings.findChildViewById(rootView, id);
      if (barrierBluetoothAccess == null) {
        break missingId;
      }

      id = R.id.barrierHardwareButtonsAccess;
      Barrier barrierHardwareButtonsAccess = ViewBindings.findChildViewById(rootView, id);
      if (barrierHardwareButtonsAccess == null) {
        break missingId;
      }

      id = R.id.btnAddEmergency;
      MaterialButton btnAddEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEmergency == null) {
        break missingId;
      }

      // This ID and the next one are snake_case, unlike the camelCase field names and the other
      // IDs. Search the layout XML for btn_add_next_personality, not btnAddNextPersonality, and
      // expect that form in a missing-view message.
      id = R.id.btn_add_next_personality;
      MaterialButton btnAddNextPersonality = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNextPersonality == null) {
        break missingId;
      }

      // Same snake_case naming as the previous ID. Renaming either resource ID changes the
      // generated R constant and therefore the ID this lookup uses.
      id = R.id.btn_add_previous_personality;
      MaterialButton btnAddPreviousPersonality = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPreviousPersonality == null) {
        break missingId;
      }

      // Worked trace: if every view checked before this one exists but btnAddPtt does not, id is
      // set here, the lookup returns null, and the break skips the constructor. The method then
      // resolves and reports this ID, and no later lookups run.
      id = R.id.btnAddPtt;
      MaterialButton btnAddPtt = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPtt == null) {
        break missingId;
      }

      id = R.id.btnCancelAddEmergency;
      MaterialButton btnCancelAddEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAddEmergency == null) {
        break missingId;
      }

      id = R.id.btnCancelAddNextPersonality;
      MaterialButton btnCancelAddNextPersonality = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAddNextPersonality == null) {
        break missingId;
      }

      id = R.id.btnCancelAddPreviousPersonality;
      MaterialButton btnCancelAddPreviousPersonality = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAddPreviousPersonality == null) {
        break missingId;
      }

      id = R.id.btnCancelAddPtt;
      MaterialButton btnCancelAddPtt = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAddPtt == null) {
        break missingId;
      }

      // From here through clPttButtons the lookups expect nested ConstraintLayouts. The search
      // reaches inside them, so their own children, such as the buttons above, are found from the
      // root as well.
      id = R.id.clEmergencyButtons;
      ConstraintLayout clEmergencyButtons = ViewBindings.findChildViewById(rootView, id);
      if (clEmergencyButtons == null) {
        break missingId;
      }

      id = R.id.clNextPersonalityButtons;
      ConstraintLayout clNextPersonalityButtons = ViewBindings.findChildViewById(rootView, id);
      if (clNextPersonalityButtons == null) {
        break missingId;
      }

      id = R.id.clPreviousPersonalityButtons;
      ConstraintLayout clPreviousPersonalityButtons = ViewBindings.findChildViewById(rootView, id);
      if (clPreviousPersonalityButtons == null) {
        break missingId;
      }

      id = R.id.clPttButtons;
      ConstraintLayout clPttButtons = ViewBindings.findChildViewById(rootView, id);
      if (clPttButtons == null) {
        break missingId;
      }

      // The divider views use plain View as the target type, so these six checks only test that
      // each ID is present, never its class.
      id = R.id.divEmergency;
      View divEmergency = ViewBindings.findChildViewById(rootView, id);
      if (divEmergency == null) {
        break missingId;
      }

      id = R.id.divNextPersonality;
      View divNextPersonality = ViewBindings.findChildViewById(rootView, id);
      if (divNextPersonality == null) {
        break missingId;
      }

      id = R.id.divPreviousPersonality;
      View divPreviousPersonality = ViewBindings.findChildViewById(rootView, id);
      if (divPreviousPersonality == null) {
        break missingId;
      }

      id = R.id.divPtt;
      View divPtt = ViewBindings.findChildViewById(rootView, id);
      if (divPtt == null) {
        break missingId;
      }

      id = R.id.divUseBluetoothControl;
      View divUseBluetoothControl = ViewBindings.findChildViewById(rootView, id);
      if (divUseBluetoothControl == null) {
        break missingId;
      }

      id = R.id.divUseHardwareControl;
      View divUseHardwareControl = ViewBindings.findChildViewById(rootView, id);
      if (divUseHardwareControl == null) {
        break missingId;
      }

      // Each Flow is looked up from the root like an ordinary view. In the Android library a
      // ConstraintHelper is a View subclass, so it appears in the hierarchy and can be found by
      // ID.
      id = R.id.flowEmergencyButtons;
      Flow flowEmergencyButtons = ViewBindings.findChildViewById(rootView, id);
      if (flowEmergencyButtons == null) {
        break missingId;
      }

      id = R.id.flowNextPersonalityButtons;
      Flow flowNextPersonalityButtons = ViewBindings.findChildViewById(rootView, id);
      if (flowNextPersonalityButtons == null) {
        break missingId;
      }

      id = R.id.flowPreviousPersonalityButtons;
      Flow flowPreviousPersonalityButtons = ViewBindings.findChildViewById(rootView, id);
      if (flowPreviousPersonalityButtons == null) {
        break missingId;
      }

      id = R.id.flowPttButtons;
      Flow flowPttButtons = ViewBindings.findChildViewById(rootView, id);
      if (flowPttButtons == null) {
        break missingId;
      }

      // Eight Group lookups. Each is only a reference holder here; which views a group controls
      // comes from the layout, not from this code.
      id = R.id.groupAccessBluetooth;
      Group groupAccessBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (groupAccessBluetooth == null) {
        break missingId;
      }

      id = R.id.groupAccessHardwareButtons;
      Group groupAccessHardwareButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupAccessHardwareButtons == null) {
        break missingId;
      }

      id = R.id.groupAddEmergencyInstruction;
      Group groupAddEmergencyInstruction = ViewBindings.findChildViewById(rootView, id);
      if (groupAddEmergencyInstruction == null) {
        break missingId;
      }

      id = R.id.groupAddNextPersonalityInstruction;
      Group groupAddNextPersonalityInstruction = ViewBindings.findChildViewById(rootView, id);
      if (groupAddNextPersonalityInstruction == null) {
        break missingId;
      }

      id = R.id.groupAddPreviousPersonalityInstruction;
      Group groupAddPreviousPersonalityInstruction = ViewBindings.findChildViewById(rootView, id);
      if (groupAddPreviousPersonalityInstruction == null) {
        break missingId;
      }

      id = R.id.groupAddPttInstruction;
      Group groupAddPttInstruction = ViewBindings.findChildViewById(rootView, id);
      if (groupAddPttInstruction == null) {
        break missingId;
      }

      id = R.id.groupUseBluetooth;
      Group groupUseBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (groupUseBluetooth == null) {
        break missingId;
      }

      id = R.id.groupUseHardwareButtons;
      Group groupUseHardwareButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupUseHardwareButtons == null) {
        break missingId;
      }

      id = R.id.ivAddEmergencyInstructionPlaceholder;
      ImageView ivAddEmergencyInstructionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEmergencyInstructionPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivAddNextPersonalityInstructionPlaceholder;
      ImageView ivAddNextPersonalityInstructionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNextPersonalityInstructionPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivAddPreviousPersonalityInstructionPlaceholder;
      ImageView ivAddPreviousPersonalityInstructionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPreviousPersonalityInstructionPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivAddPttInstructionPlaceholder;
      ImageView ivAddPttInstructionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPttInstructionPlaceholder == null) {
        break missingId;
      }

      id = R.id.llAddEmergencyInstructionPlaceholderFilled;
      LinearLayout llAddEmergencyInstructionPlaceholderFilled = ViewBindings.findChildViewById(rootView, id);
      if (llAddEmergencyInstructionPlaceholderFilled == null) {
        break missingId;
      }

      id = R.id.llAddNextPersonalityInstructionPlaceholderFilled;
      LinearLayout llAddNextPersonalityInstructionPlaceholderFilled = ViewBindings.findChildViewById(rootView, id);
      if (llAddNextPersonalityInstructionPlaceholderFilled == null) {
        break missingId;
      }

      id = R.id.llAddPreviousPersonalityInstructionPlaceholderFilled;
      LinearLayout llAddPreviousPersonalityInstructionPlaceholderFilled = ViewBindings.findChildViewById(rootView, id);
      if (llAddPreviousPersonalityInstructionPlaceholderFilled == null) {
        break missingId;
      }

      id = R.id.llAddPttInstructionPlaceholderFilled;
      LinearLayout llAddPttInstructionPlaceholderFilled = ViewBindings.findChildViewById(rootView, id);
      if (llAddPttInstructionPlaceholderFilled == null) {
        break missingId;
      }

      // The ScrollView is found here, and later lookups such as the switches and text views
      // succeed whether they sit inside it or beside it, since the search covers all descendants.
      id = R.id.optionsWrapper;
      ScrollView optionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optionsWrapper == null) {
        break missingId;
      }

      id = R.id.switchUseBluetooth;
      SwitchCompat switchUseBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (switchUseBluetooth == null) {
        break missingId;
      }

      id = R.id.switchUseHardwareButtons;
      SwitchCompat switchUseHardwareButtons = ViewBindings.findChildViewById(rootView, id);
      if (switchUseHardwareButtons == null) {
        break missingId;
      }

      // The generic lookup infers the project Toolbar type from the assignment target. A layout
      // that declares a different toolbar class under this ID would fail with ClassCastException
      // rather than the missing-view exception.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccessBluetoothDesc;
      TextView tvAccessBluetoothDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessBluetoothDesc == null) {
        break missingId;
      }

      id = R.id.tvAccessBluetoothTitle;
      TextView tvAccessBluetoothTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessBluetoothTitle == null) {
        break missingId;
      }

      id = R.id.tvAccessHardwareButtonsDesc;
      TextView tvAccessHardwareButtonsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessHardwareButtonsDesc == null) {
        break missingId;
      }

      id = R.id.tvAccessHardwareButtonsTitle;
      TextView tvAccessHardwareButtonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessHardwareButtonsTitle == null) {
        break missingId;
      }

      id = R.id.tvAddEmergencyInstructionDescription;
      TextView tvAddEmergencyInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEmergencyInstructionDescription == null) {
        break missingId;
      }

      id = R.id.tvAddEmergencyInstructionPlaceholderFilledKeyCode;
      TextView tvAddEmergencyInstructionPlaceholderFilledKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEmergencyInstructionPlaceholderFilledKeyCode == null) {
        break missingId;
      }

      id = R.id.tvAddNextPersonalityInstructionDescription;
      TextView tvAddNextPersonalityInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNextPersonalityInstructionDescription == null) {
        break missingId;
      }

      id = R.id.tvAddNextPersonalityInstructionPlaceholderFilledKeyCode;
      TextView tvAddNextPersonalityInstructionPlaceholderFilledKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNextPersonalityInstructionPlaceholderFilledKeyCode == null) {
        break missingId;
      }

      id = R.id.tvAddPreviousPersonalityInstructionDescription;
      TextView tvAddPreviousPersonalityInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPreviousPersonalityInstructionDescription == null) {
        break missingId;
      }

      id = R.id.tvAddPreviousPersonalityInstructionPlaceholderFilledKeyCode;
      TextView tvAddPreviousPersonalityInstructionPlaceholderFilledKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPreviousPersonalityInstructionPlaceholderFilledKeyCode == null) {
        break missingId;
      }

      id = R.id.tvAddPttInstructionDescription;
      TextView tvAddPttInstructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPttInstructionDescription == null) {
        break missingId;
      }

      id = R.id.tvAddPttInstructionPlaceholderFilledKeyCode;
      TextView tvAddPttInstructionPlaceholderFilledKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPttInstructionPlaceholderFilledKeyCode == null) {
        break missingId;
      }

      id = R.id.tvEmergency;
      TextView tvEmergency = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergency == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      id = R.id.tvNextPersonality;
      TextView tvNextPersonality = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPersonality == null) {
        break missingId;
      }

      id = R.id.tvPreviousPersonality;
      TextView tvPreviousPersonality = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPersonality == null) {
        break missingId;
      }

      id = R.id.tvPtt;
      TextView tvPtt = ViewBindings.findChildViewById(rootView, id);
      if (tvPtt == null) {
        break missingId;
      }

      id = R.id.tvUseBluetoothControl;
      TextView tvUseBluetoothControl = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBluetoothControl == null) {
        break missingId;
      }

      id = R.id.tvUseBluetoothControlDesc;
      TextView tvUseBluetoothControlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBluetoothControlDesc == null) {
        break missingId;
      }

      id = R.id.tvUseHardwareControl;
      TextView tvUseHardwareControl = ViewBindings.findChildViewById(rootView, id);
      if (tvUseHardwareControl == null) {
        break missingId;
      }

      id = R.id.tvUseHardwareControlDesc;
      TextView tvUseHardwareControlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUseHardwareControlDesc == null) {
        break missingId;
      }

      id = R.id.viewAddEmergencyInstructionProgress;
      View viewAddEmergencyInstructionProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddEmergencyInstructionProgress == null) {
        break missingId;
      }

      id = R.id.viewAddNextPersonalityInstructionProgress;
      View viewAddNextPersonalityInstructionProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddNextPersonalityInstructionProgress == null) {
        break missingId;
      }

      id = R.id.viewAddPreviousPersonalityInstructionProgress;
      View viewAddPreviousPersonalityInstructionProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddPreviousPersonalityInstructionProgress == null) {
        break missingId;
      }

      id = R.id.viewAddPttInstructionProgress;
      View viewAddPttInstructionProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddPttInstructionProgress == null) {
        break missingId;
      }

      // Last check. The lookups run in the same order as the fields are declared, which decides
      // which ID gets reported when several are absent at once: the earliest one in this order.
      id = R.id.viewDisableButtons;
      View viewDisableButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewDisableButtons == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise, after all the child lookups have
      // already succeeded.
      return new FragmentSettingsHardwareBinding((ConstraintLayout) rootView, barrierBluetoothAccess,
          barrierHardwareButtonsAccess, btnAddEmergency, btnAddNextPersonality,
          btnAddPreviousPersonality, btnAddPtt, btnCancelAddEmergency,
          btnCancelAddNextPersonality, btnCancelAddPreviousPersonality, btnCancelAddPtt,
          clEmergencyButtons, clNextPersonalityButtons, clPreviousPersonalityButtons, clPttButtons,
          divEmergency, divNextPersonality, divPreviousPersonality, divPtt, divUseBluetoothControl,
          divUseHardwareControl, flowEmergencyButtons, flowNextPersonalityButtons,
          flowPreviousPersonalityButtons, flowPttButtons, groupAccessBluetooth,
          groupAccessHardwareButtons, groupAddEmergencyInstruction, groupAddNextPersonalityInstruction,
          groupAddPreviousPersonalityInstruction, groupAddPttInstruction, groupUseBluetooth,
          groupUseHardwareButtons, ivAddEmergencyInstructionPlaceholder,
          ivAddNextPersonalityInstructionPlaceholder, ivAddPreviousPersonalityInstructionPlaceholder,
          ivAddPttInstructionPlaceholder, llAddEmergencyInstructionPlaceholderFilled,
          llAddNextPersonalityInstructionPlaceholderFilled,
          llAddPreviousPersonalityInstructionPlaceholderFilled,
          llAddPttInstructionPlaceholderFilled, optionsWrapper, switchUseBluetooth,
          switchUseHardwareButtons, toolbar, tvAccessBluetoothDesc, tvAccessBluetoothTitle,
          tvAccessHardwareButtonsDesc, tvAccessHardwareButtonsTitle,
          tvAddEmergencyInstructionDescription, tvAddEmergencyInstructionPlaceholderFilledKeyCode,
          tvAddNextPersonalityInstructionDescription, tvAddNextPersonalityInstructionPlaceholderFilledKeyCode,
          tvAddPreviousPersonalityInstructionDescription, tvAddPreviousPersonalityInstructionPlaceholderFilledKeyCode,
          tvAddPttInstructionDescription, tvAddPttInstructionPlaceholderFilledKeyCode,
          tvEmergency, tvEmergencyStatusBar, tvNextPersonality, tvPreviousPersonality, tvPtt,
          tvUseBluetoothControl, tvUseBluetoothControlDesc, tvUseHardwareControl,
          tvUseHardwareControlDesc, viewAddEmergencyInstructionProgress,
          viewAddNextPersonalityInstructionProgress, viewAddPreviousPersonalityInstructionProgress,
          viewAddPttInstructionProgress, viewDisableButtons);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. getResourceName
    // returns a qualified name of the form package:id/entry, for example one ending in
    // id/btnAddPtt in the trace above, which is easier to match against the layout than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception instead of returning null or a partly filled binding. Callers
    // therefore either get an instance whose fields are all set or no instance at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
