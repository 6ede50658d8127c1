/*
 * Hosts the invite-friends dialog. The activity only carries the source context from its intent
 * into a single nested fragment. That fragment creates an InviteFriendsPresenter with the source
 * context and itself as the view. It builds one tile per share app the presenter reports, plus a
 * share-with-another-app button, and forwards those taps and the dialog's close button to the
 * presenter. The presenter calls back through the view methods to start a share intent, warn that
 * an app is disabled, report a failed share, or finish the activity.
 */
package com.cydanix.library.ui.invitefriends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydanix.commons.ui.BaseDialogActivity;
import com.cydanix.commons.ui.dialog.OnCloseDialogClickedListener;
import com.cydanix.library.R;
import com.cydanix.library.dialog.AppDisabledDialog;

/**
 * Dialog screen offering the apps an invite can be sent through, plus the system share sheet.
 */
public class InviteFriendsActivity extends BaseDialogActivity {

    /**
     * The intent extra and the fragment argument share this key, so the source context travels
     * under the same name both times.
     */
    private static final String KEY_SOURCE_CONTEXT = "source_context";

    /**
     * onCreate casts the extra and passes it on unchanged, so an intent built without this method
     * gives the presenter a null source context.
     */
    public static Intent getInviteFriendsIntent(Context context, InviteFriendsPresenter.SourceContext sourceContext) {
        return new Intent(context, InviteFriendsActivity.class)
                .putExtra(KEY_SOURCE_CONTEXT, sourceContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment manager restores the fragment after recreation.
        if (savedInstanceState == null) {
            addFragment(InviteFriendsFragment.newInstance(
                    (InviteFriendsPresenter.SourceContext) getIntent().getSerializableExtra(KEY_SOURCE_CONTEXT)));
        }
    }

    @Override
    public String getTrackingName() {
        // A fixed string, so renaming the class does not change the name reported to tracking.
        return "InviteFriendsActivity";
    }

    public static class InviteFriendsFragment extends Fragment
            implements OnCloseDialogClickedListener, InviteFriendsPresenter.InviteFriendsView {

        private InviteFriendsPresenter presenter;

        static InviteFriendsFragment newInstance(InviteFriendsPresenter.SourceContext sourceContext) {
            Bundle args = new Bundle();
            args.putSerializable(KEY_SOURCE_CONTEXT, sourceContext);
            InviteFriendsFragment fragment = new InviteFriendsFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A new presenter is created on every onCreate, recreation included, and lives only as
            // long as this fragment instance.
            presenter = new InviteFriendsPresenter(getActivity(),
                    (InviteFriendsPresenter.SourceContext) getArguments().getSerializable(KEY_SOURCE_CONTEXT), this);
            // onOpened fires only on first creation, so a recreation such as a rotation does not
            // report the screen as opened again.
            if (savedInstanceState == null) {
                presenter.onOpened();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_invite_friends, container, false);
            ViewGroup grid = (ViewGroup) view.findViewById(R.id.invite_friends_gridlayout);
            // Tiles follow the order returned by getShareApps. Each listener captures its own app
            // through the final loop variable.
            for (final InviteFriendsPresenter.ShareApp app : presenter.getShareApps()) {
                // Inflated with the grid as parent so the tile gets layout params that suit the
                // grid. It is attached only by addView below.
                View tile = inflater.inflate(R.layout.invite_friends_app, grid, false);
                ((ImageView) tile.findViewById(R.id.invite_app_icon)).setImageResource(app.icon);
                ((TextView) tile.findViewById(R.id.invite_app_name)).setText(app.name);
                tile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onShareAppClicked(app);
                    }
                });
                grid.addView(tile);
            }
            // This button appears whatever apps the presenter lists.
            view.findViewById(R.id.invite_friends_share_with_another_app_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onShareWithAnotherAppClicked();
                }
            });
            return view;
        }

        @Override
        public void onCloseDialogClicked() {
            // Closing goes through the presenter rather than straight to close().
            presenter.onCloseClicked();
        }

        @Override
        public void startShare(Intent intent) {
            // Starts whatever intent the presenter built; the fragment does not inspect it.
            startActivity(intent);
        }

        @Override
        public void showAppDisabled(String appName, String packageName) {
            new AppDisabledDialog(getActivity(), appName, packageName).show();
        }

        @Override
        public void showShareFailed() {
            Toast.makeText(getActivity(), R.string.invite_friends_share_failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void close() {
            // Finishes the hosting activity, which closes the whole dialog screen.
            getActivity().finish();
        }
    }
}
