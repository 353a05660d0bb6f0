/*
 * Turns the presenter's flat EditProfileItem list into a RecyclerView list with header rows, using
 * five delegates keyed by view type. The sectioned base class calls shouldAddSection and
 * createSection to decide where headers go and what titles they show; each title comes from a
 * string resource chosen by the item's type. Clicks and switch changes arrive as adapter
 * positions. They are checked with isDataItemPosition and mapped back to items before anything
 * reaches the listener. configure attaches the adapter with a vertical linear layout and a divider
 * decoration.
 */
package com.allador.android.mvp.editprofile.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.AbsSection;
import com.allador.android.delegatesadapter.extra.sectioned.AbsSectionedListAdapter;
import com.allador.android.delegatesadapter.sample.sectioned.SimpleSection;
import com.allador.android.mvp.editprofile.socialaccounts.SocialAccountItem;
import com.allador.android.ui.view.DividerItemDecoration;
import com.allador.android.util.Log;

import java.util.List;

/**
 * Sectioned list for the edit-profile screen. Row clicks, description edits and social account
 * switches are all forwarded to one OnEditProfileAdapterListener.
 */
public class EditProfileAdapter
        extends AbsSectionedListAdapter<EditProfileItem>
        implements OnItemClickListener, EditProfileDescriptionDelegate.DescriptionChangedListener,
        EditSocialAccountDelegate.OnSocialAccountSwitchListener {
    private static final String TAG = "EditProfileAdapter";

    /**
     * This may be null; every forward checks it first and drops the call when no listener is set.
     */
    private OnEditProfileAdapterListener listener;

    public interface OnEditProfileAdapterListener {
        void directLinkClicked();

        void logoutClicked();

        void descriptionChanged(String description);

        void socialAccountChanged(SocialAccountItem account, boolean checked);
    }

    public EditProfileAdapter(Context context, List<EditProfileItem> items) {
        super(context, items);

        // View types 1 to 5 must stay distinct. The adapter is the click listener for every
        // delegate.
        delegatesManager.addDelegate(new EditProfileSectionDelegate(1, getSectionManager(), this));
        delegatesManager.addDelegate(new EditProfileUrlDelegate(2, getSectionManager(), this));
        delegatesManager.addDelegate(new EditProfileLogOutDelegate(3, getSectionManager(), this));
        // The adapter is passed twice here, once as the row click listener and once as the switch
        // listener.
        delegatesManager.addDelegate(new EditSocialAccountDelegate(5, getSectionManager(), this, this));

        // Only this delegate reports text edits, so its listener is set here before it is
        // registered.
        EditProfileDescriptionDelegate editProfileDelegate = new EditProfileDescriptionDelegate(4, getSectionManager(), this);
        editProfileDelegate.setListener(this);
        delegatesManager.addDelegate(editProfileDelegate);
    }

    @Override
    protected AbsSection createSection(int sectionedPosition, EditProfileItem item) {
        return new SimpleSection(getSectionTitle(item.getType()), sectionedPosition);
    }

    /**
     * No current Type value reaches the default branch, because all four have a case.
     */
    private String getSectionTitle(EditProfileItem.Type type) {
        String string;
        switch (type) {
            case SOCIAL_ACCOUNT:
                string = AlladorApplication.getContext().getString(R.string.verify_profile);
                break;
            case BIO:
                string = AlladorApplication.getContext().getString(R.string.profile_description);
                break;
            case USERNAME:
                string = AlladorApplication.getContext().getString(R.string.profilelink);
                break;
            case LOGOUT:
                string = AlladorApplication.getContext().getString(R.string.account);
                break;
            default:
                string = "";
                break;
        }
        return string;
    }

    @Override
    protected boolean shouldAddSection(int sectionedPosition, EditProfileItem item) {
        boolean shouldAdd = true;
        if (sectionedPosition != 0) {
            EditProfileItem previous = getDataItem(sectionedPosition - 1);
            if (previous.getType() == item.getType()) {
                shouldAdd = false;
            }
        }
        return shouldAdd;
    }

    public void configure(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
    }

    @Override
    public void onItemClick(int position) {
        if (isDataItemPosition(position)) {
            EditProfileItem item = getDataItem(position);
            if (item.getType() == EditProfileItem.Type.USERNAME) {
                if (listener != null) {
                    listener.directLinkClicked();
                }
            } else if (item.getType() == EditProfileItem.Type.LOGOUT) {
                if (listener != null) {
                    listener.logoutClicked();
                }
            }
        }
    }

    @Override
    public void onDescriptionChanged(String description) {
        // Every keystroke logs the full description text at debug level.
        Log.d(TAG, "Description: " + description);
        if (getListener() != null) {
            getListener().descriptionChanged(description);
        }
    }

    @Override
    public void onSocialAccountCheckedListener(boolean isChecked, int position) {
        // The position is an adapter position, like the clicks'.
        if (isDataItemPosition(position) && getListener() != null) {
            // The account object passed on is the one the presenter attached to the item, so the
            // listener can tell the two accounts apart.
            getListener().socialAccountChanged(getDataItem(position).getSocialAccount(), isChecked);
        }
    }

    public OnEditProfileAdapterListener getListener() {
        return listener;
    }

    public void setListener(OnEditProfileAdapterListener listener) {
        this.listener = listener;
    }
}
