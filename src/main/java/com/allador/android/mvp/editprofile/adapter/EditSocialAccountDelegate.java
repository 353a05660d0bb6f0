/*
 * Renders SOCIAL_ACCOUNT-type EditProfileItem entries in a sectioned list as rows with an icon, a
 * name and an on/off switch. The delegate hands its OnSocialAccountSwitchListener to each holder
 * it creates. bindViewHolder fills the row from the item's SocialAccountItem and sets the switch
 * without notifying that listener, so only user toggles reach it, together with the holder's
 * adapter position. Row taps go to the base class's item-click handling instead.
 */
package com.allador.android.mvp.editprofile.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.SectionManager;
import com.allador.android.delegatesadapter.extra.sectioned.SectionedDelegate;
import com.allador.android.mvp.editprofile.socialaccounts.SocialAccountItem;

import java.util.List;

public class EditSocialAccountDelegate extends SectionedDelegate<EditProfileItem, EditSocialAccountDelegate.EditSocialAccountViewHolder> {

    /**
     * May be null; holders then ignore switch changes.
     */
    private final OnSocialAccountSwitchListener listener;

    public EditSocialAccountDelegate(int sectionViewType, SectionManager sectionManager, OnItemClickListener clickListener,
                              OnSocialAccountSwitchListener switchListener) {
        super(sectionViewType, sectionManager, clickListener);
        listener = switchListener;
    }

    @NonNull
    @Override
    protected EditSocialAccountViewHolder createViewHolder(View itemView) {
        return new EditSocialAccountViewHolder(itemView, listener);
    }

    @Override
    protected void bindViewHolder(List<EditProfileItem> items, int position, EditSocialAccountViewHolder holder) {
        // Converts a position that counts section headers into an index into items, using the same
        // mapping as isForViewType.
        position = sectionedPosToPos(position);
        EditProfileItem item = items.get(position);
        SocialAccountItem socialAccountItem = item.getSocialAccount();
        // Places the account icon on the left side of the text at the drawable's own size; the
        // three nulls leave the top, right and bottom slots empty.
        holder.description.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(holder.description.getContext(), socialAccountItem.getImageResourceId()),null, null, null);
        holder.description.setText(socialAccountItem.getName());
        // Recycled holders keep their listener attached, so a plain setChecked here would fire
        // onCheckedChanged and report a change the user never made.
        holder.setCheckedStatusSilent(socialAccountItem.isChecked());
    }

    @Override
    protected int getLayout() {
        return R.layout.edit_profile_social_account_delegate;
    }

    @Override
    public boolean isForViewType(@NonNull List<EditProfileItem> items, int position) {
        boolean result = false;
        if (!isSection(position)) {
            position = sectionedPosToPos(position);
            EditProfileItem item = items.get(position);
            if (item.getType() == EditProfileItem.Type.SOCIAL_ACCOUNT) {
                result = true;
            }
        }
        return result;
    }

    @SuppressWarnings("WeakerAccess")
    class EditSocialAccountViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        @Bind(R.id.social_icon)
        TextView description;
        @Bind(R.id.social_name)
        SwitchCompat switchCompat;

        OnSocialAccountSwitchListener listener;

        public EditSocialAccountViewHolder(View itemView, OnSocialAccountSwitchListener switchListener) {
            super(itemView);
            listener = switchListener;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            switchCompat.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (listener != null) {
                // The position is the raw adapter position, which counts section header rows. It
                // can be RecyclerView.NO_POSITION (-1) while the adapter is updating.
                listener.onSocialAccountCheckedListener(isChecked, getAdapterPosition());
            }
        }

        public void setCheckedStatusSilent(boolean status) {
            // Detaching the listener around setChecked keeps programmatic updates from being
            // reported; reattaching it lets later user toggles still be reported.
            switchCompat.setOnCheckedChangeListener(null);
            switchCompat.setChecked(status);
            switchCompat.setOnCheckedChangeListener(this);
        }
    }

    public interface OnSocialAccountSwitchListener {
        void onSocialAccountCheckedListener(boolean isChecked, int position);
    }

}
