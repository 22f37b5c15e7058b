/*
 * Passes each observed value to a static handler on the stored fragment, as an Integer for the
 * chat detail screen or as a raw List for the dynamic group creation contacts screen.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail;

import androidx.lifecycle.Observer;

import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts.DynamicGroupCreationContactsFragment;
import com.talderen.smartptt.poc.screen.contract.BaseFragment;

import java.util.List;

// Shared observer; classId selects which fragment's handler runs.
public final class ChatDetailFragment$$ExternalSyntheticLambda8 implements Observer {
    public final int classId;
    /**
     * Held as BaseFragment so both screens fit; the cast in onChanged must agree with classId.
     */
    public final BaseFragment fragment;

    public ChatDetailFragment$$ExternalSyntheticLambda8(BaseFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.classId) {
            case 0:
                ChatDetailFragment.$r8$lambda$gQF1meT7XbO0xNEFtxGhAgFTE90((ChatDetailFragment) this.fragment, (Integer) value);
                return;
            // Any classId but 0 lands here; a value that is not a List throws ClassCastException.
            default:
                DynamicGroupCreationContactsFragment.$r8$lambda$2YTMyV0p_YXj6wfzYgKz_arkOnI((DynamicGroupCreationContactsFragment) this.fragment, (List) value);
                return;
        }
    }
}
