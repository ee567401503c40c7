/*
 * Fills the new-apps screen from two separate GET requests sent on every load. One request feeds
 * the notice line; the other feeds the tags, the banners and the app list shown in a ListView.
 * refreshData sets a pending flag and loads at once only if the view exists. onViewCreated runs a
 * pending load, so a refresh asked for before the view is built is not lost. Each callback drops
 * its answer when getView() is null. The two answers may arrive in either order, because the
 * notice touches only noticeView and the intro touches only the title, state, tags, banners and
 * list.
 */
package com.taldalia.game.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selvero.palace.almost.R;
import com.taldalia.cpa.bean.AppsNoticeBean;
import com.taldalia.game.bean.NewAppsIntroBean;
import com.taldalia.index.bean.GameInfo;

import net.jalvovia.HttpManager;

import java.util.ArrayList;
import java.util.List;

import app.game.view.NewAppsView;
import app.data.remote.ApiRepository;

/**
 * The new apps and games: the notice line, the tags, the banners and the app list, loaded from the
 * app's backend on every refresh.
 */
public class ListNewAppsFragment extends Fragment implements NewAppsView {
    /** The answer envelope of the backend. */
    public static class Result<T> {
        /**
         * Both callbacks count code 0 with non-null data as success. Any other code, or null data,
         * is handled as an error.
         */
        public int code;
        public String msg;
        public T data;
    }

    public boolean refreshPending;
    public TextView titleView, noticeView, tagsView, bannersView, stateView;
    public ListView appsView;

    /**
     * Arguments survive fragment re-creation, so the two flags are kept there rather than in
     * fields.
     */
    public static ListNewAppsFragment newInstance(boolean firstFragment, boolean lastFragment) {
        ListNewAppsFragment fragment = new ListNewAppsFragment();
        Bundle args = new Bundle();
        args.putBoolean("first_fragment", firstFragment);
        args.putBoolean("last_fragment", lastFragment);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list_new_apps, container, false);
        titleView = root.findViewById(R.id.tv_title);
        noticeView = root.findViewById(R.id.tv_notice);
        tagsView = root.findViewById(R.id.tv_tags);
        bannersView = root.findViewById(R.id.tv_banners);
        stateView = root.findViewById(R.id.tv_state);
        appsView = root.findViewById(R.id.list_apps);
        // The state line doubles as a retry button: tapping it while loading or after an error
        // starts a new load.
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (refreshPending) {
            load();
        }
    }

    /** Loads now when the view exists, else as soon as it is created. */
    public void refreshData() {
        // The flag is set first so that, with no view yet, onViewCreated runs the load later. load
        // clears the flag.
        refreshPending = true;
        if (getView() != null) {
            load();
        }
    }

    public void load() {
        // Cleared here so a later onViewCreated does not repeat a load that has already started.
        refreshPending = false;
        // The title is read once and handed to the intro callback, so a success shows the same
        // title the loading view set.
        final String title = getString(R.string.new_apps_title);
        showLoadingView(title);
        String server = ApiRepository.baseUrl();
        HttpManager.get(server + "/api/apps/notice", new HttpManager.HttpCallback<Result<AppsNoticeBean>>() {
            @Override
            public void onSuccess(Result<AppsNoticeBean> result) {
                if (getView() == null) {
                    return;
                }
                if (result.code == 0 && result.data != null) {
                    showAppsNotice(result.data);
                } else {
                    // A notice failure only hides the notice line; the intro request and its state
                    // line are unaffected.
                    showAppsError(result.code, result.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                if (getView() != null) {
                    // String.valueOf turns a null exception message into "null", so the message
                    // passed on is never null.
                    showAppsError(-1, String.valueOf(e.getMessage()));
                }
            }
        });
        HttpManager.get(server + "/api/apps/intro", new HttpManager.HttpCallback<Result<NewAppsIntroBean>>() {
            @Override
            public void onSuccess(Result<NewAppsIntroBean> result) {
                if (getView() == null) {
                    return;
                }
                if (result.code == 0 && result.data != null) {
                    showNewAppsIntro(result.data, title);
                } else {
                    showAppsLoadError(result.code, result.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                if (getView() != null) {
                    showAppsLoadError(-1, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    @Override
    public void showAppsNotice(AppsNoticeBean noticeBean) {
        noticeView.setVisibility(View.VISIBLE);
        noticeView.setText(noticeBean.title);
        // The bare title is shown first. With an app, it is replaced by the title, a full-width
        // colon and the app name, for example "New：Foo".
        if (noticeBean.app != null) {
            showNoticeApp(noticeBean.title, noticeBean.app);
        }
    }

    @Override
    public void showAppsError(int code, String msg) {
        noticeView.setVisibility(View.GONE);
    }

    @Override
    public void showNoticeApp(String title, AppsNoticeBean.NoticeAppBean noticeApp) {
        noticeView.setText(title + "：" + noticeApp.name);
    }

    @Override
    public void showLoadingView(String title) {
        titleView.setText(title);
        stateView.setVisibility(View.VISIBLE);
        stateView.setText(R.string.new_apps_loading);
    }

    @Override
    public void showNewAppsIntro(NewAppsIntroBean data, String title) {
        titleView.setText(title);
        // A successful intro hides the loading or error text on the state line.
        stateView.setVisibility(View.GONE);
        // Tags, banners and apps are each reduced to their titles or names, and a null list gives
        // empty text or an empty list rather than an error. For example, tags "A" and "B" show as
        // "A · B".
        List<String> tags = new ArrayList<>();
        if (data.getAd_tags() != null) {
            for (NewAppsIntroBean.AdTagsBean tag : data.getAd_tags()) {
                tags.add(tag.getTitle());
            }
        }
        tagsView.setText(TextUtils.join(" · ", tags));
        List<String> banners = new ArrayList<>();
        if (data.getBanners() != null) {
            for (NewAppsIntroBean.BannersBean banner : data.getBanners()) {
                banners.add(banner.getTitle());
            }
        }
        bannersView.setText(TextUtils.join(" · ", banners));
        List<String> names = new ArrayList<>();
        if (data.getList() != null) {
            for (GameInfo app : data.getList()) {
                names.add(app.name);
            }
        }
        // A new ArrayAdapter replaces the list's adapter on each success, so the shown names are
        // exactly those of the latest answer.
        appsView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void showAppsLoadError(int code, String msg) {
        stateView.setVisibility(View.VISIBLE);
        // The code and message are formatted into new_apps_error. A transport failure shows code
        // -1 with the exception message.
        stateView.setText(getString(R.string.new_apps_error, code, msg));
    }

    @Override
    public void showErrorView() {
        // Reuses the load-error text with code -1 and an empty message, so the screen looks like a
        // failed load and the state line stays tappable for a retry.
        showAppsLoadError(-1, "");
    }

    @Override
    public void complete() {
        // Hides only the state line; the notice, tags, banners and list keep whatever they last
        // showed.
        stateView.setVisibility(View.GONE);
    }
}
