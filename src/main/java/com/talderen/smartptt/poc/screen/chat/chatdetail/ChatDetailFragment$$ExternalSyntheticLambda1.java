/*
 * Forwards a click to one of two static handlers, passing the two stored objects and the clicked
 * view, so one listener class serves both the chat detail and the sound settings screens.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail;

import android.view.View;

import com.talderen.smartptt.poc.databinding.FragmentChatDetailBinding;
import com.talderen.smartptt.poc.databinding.FragmentSettingsSoundBinding;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragment;

// Shared click listener; classId selects which fragment's handler runs.
public final class ChatDetailFragment$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final int classId;
    /**
     * first and second are untyped, and their roles follow classId, so a mismatch shows up only as
     * a ClassCastException when a click arrives.
     */
    public final Object first;
    public final Object second;

    public ChatDetailFragment$$ExternalSyntheticLambda1(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ChatDetailFragment.$r8$lambda$AVnHZHWfVTlaPnaODmxR2HBScCs((FragmentChatDetailBinding) this.first, (ChatDetailFragment) this.second, view);
                return;
            // Every nonzero classId ends here, with first as the fragment and second as its
            // binding.
            default:
                SettingsSoundFragment.$r8$lambda$pr23_9HPIETNd0OecRIMifumZEc((SettingsSoundFragment) this.first, (FragmentSettingsSoundBinding) this.second, view);
                return;
        }
    }
}
