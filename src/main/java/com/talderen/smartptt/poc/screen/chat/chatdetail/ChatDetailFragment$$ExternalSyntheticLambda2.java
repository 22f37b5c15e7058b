/*
 * Dispatches a view click to a static handler on either ChatDetailFragment or
 * SettingsSoundFragment, handing over both stored objects and the view.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail;

import android.view.View;

import com.talderen.smartptt.poc.databinding.FragmentChatDetailBinding;
import com.talderen.smartptt.poc.databinding.FragmentSettingsSoundBinding;
import com.talderen.smartptt.poc.screen.settings.settingssound.SettingsSoundFragment;

// Shared click listener; classId selects which fragment's handler runs.
public final class ChatDetailFragment$$ExternalSyntheticLambda2 implements View.OnClickListener {
    /**
     * 0 picks the chat detail handler, which expects the binding first and the fragment second;
     * any other value picks the sound settings handler, which expects them the other way round.
     */
    public final int classId;
    public final Object first;
    public final Object second;

    public ChatDetailFragment$$ExternalSyntheticLambda2(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ChatDetailFragment.$r8$lambda$FU_EvMoykn5Bk_EeN9O7CyoHdcM((FragmentChatDetailBinding) this.first, (ChatDetailFragment) this.second, view);
                return;
            default:
                SettingsSoundFragment.$r8$lambda$O3zo1wkUkKORfCb57bjxWiI_sh0((SettingsSoundFragment) this.first, (FragmentSettingsSoundBinding) this.second, view);
                return;
        }
    }
}
