/*
 * Renders one Profile per row of a follower list and turns taps into callbacks. createViewHolder
 * makes a holder that binds its views with ButterKnife and registers itself for row clicks.
 * bindViewHolder then fills the name, avatar and follow button from the Profile at that position.
 * Row taps go to handleItemClick and follow-button taps to handleCustomViewClick, both inherited
 * from AdvancedDelegate.
 */
package com.allador.android.mvp.profile.followerlist.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.entities.Profile;
import com.allador.android.ui.view.FollowButton;
import com.allador.android.util.DisplayImageUtil;

import java.util.List;

public class ProfileFollowerDelegate extends
        AdvancedDelegate<Profile, ProfileFollowerDelegate.ProfileFollowerViewHolder> {

    public ProfileFollowerDelegate(int viewType, OnItemClickListener clickListener) {
        super(viewType, clickListener);
    }

    @NonNull
    @Override
    protected ProfileFollowerDelegate.ProfileFollowerViewHolder createViewHolder(View view) {
        return new ProfileFollowerViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<Profile> items, int position, ProfileFollowerViewHolder viewHolder) {
        Profile profile = items.get(position);
        viewHolder.name.setText(profile.getDisplayName());

        // A null image URL falls back to the small user placeholder. Because the else branch sets
        // the drawable on every bind, a reused holder does not keep the previous profile's avatar.
        if (profile.getImageUrl() != null) {
            DisplayImageUtil.displayImage100(profile.getImageUrl(), viewHolder.imageView);
        } else {
            viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(viewHolder.imageView.getContext(), R.drawable.placeholder_user_small));
        }

        // The current user's own row hides the button with INVISIBLE, which keeps its space in the
        // layout. The other branch must set VISIBLE again because holders are reused across rows.
        if (profile.isMe()) {
            viewHolder.button.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.button.setVisibility(View.VISIBLE);
            viewHolder.button.setFollowing(profile.isFollowedByMe());
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_profile_follower;
    }

    /**
     * Returns true for every position, so this delegate claims every item. ProfileListAdapter
     * registers it as its only delegate.
     */
    @Override
    public boolean isForViewType(@NonNull List<Profile> items, int position) {
        return true;
    }

    class ProfileFollowerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.profile_follower_image)
        ImageView imageView;

        @Bind(R.id.profile_follower_name)
        TextView name;

        @Bind(R.id.profile_follower_follow_button)
        FollowButton button;

        public ProfileFollowerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps anywhere on the row reach this holder's onClick. The follow button has its own
            // ButterKnife listener.
            itemView.setOnClickListener(this);
        }

        @OnClick(R.id.profile_follower_follow_button)
        void onFollowClicked(View button) {
            handleCustomViewClick(button, this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }
    }


}
