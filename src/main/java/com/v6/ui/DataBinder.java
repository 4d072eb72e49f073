/*
 * Static helpers that push values into Android views: image loads through Glide, avatar binding
 * from a full name, list data handed to recycler adapters, show-or-hide text helpers, and colors
 * taken from the current meeting's header color. Image methods turn any path not starting with
 * "http" into a full URL through AppConfig.getImageUrl before loading, except setItemImageUrl,
 * which always converts. The methods share no state with each other. They read only their
 * arguments and the AppConfig, RemoteHelper and CXGlobalTools singletons, so they can be called in
 * any order.
 */
package com.v6.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cococ.widget.app.App;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixrodex.AppConfig;
import com.ixrodex.widget.AvatarView;
import com.ixrodex.widget.AvatarViewKt;
import com.v6.data.RemoteHelper;
import com.v6.data.response.AttendeeSearchRes;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.data.response.NewsItem;
import com.v6.data.response.SpeacilEventRes;
import com.v6.ui.attendee.list.AttendeesAdapter;
import com.v6.ui.chatroom.ChatAdapter;
import com.v6.ui.home.FilterMenuAdapter;
import com.v6.ui.home.MultiFilterAdapter;
import com.v6.ui.home.SearchFiltersAdapter;
import com.v6.ui.home.tab0.V6NewsAdapter;
import com.v6.ui.home.tab1.CalendarAdapter;
import com.v6.ui.home.tab2.AttendeeAdapter;
import com.v6.ui.home.tab3.MessageAdapter;
import com.v6.ui.home.tab4.NotificationAdapter;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.multiList.MultiRecyclerView;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.greendao.ChatItem;
import com.cyrozo.ixrodex.greendao.InboxItem;
import com.cyrozo.ixrodex.greendao.User;

import java.util.List;

/**
 * Holds no fields, and every method is static, so one call never affects another.
 */
public class DataBinder {
    public DataBinder() {
    }

    public static void setRoundedCornerImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(com.ixrodex.palo.R.drawable.placeholder_photo);
        } else {
            Context context = view.getContext();
            if (!TextUtils.isEmpty(url) && url.startsWith("android.resource://")) {
                Glide.with(context).load(Uri.parse(url)).into(view);
            } else {
                int radius = 32;
                // The "http" prefix also matches "https", so both kinds of absolute URL pass
                // through unchanged.
                if (!url.startsWith("http")) {
                    url = AppConfig.INSTANCE.getImageUrl(url);
                }

                RequestOptions options = (new RequestOptions()).placeholder(com.ixrodex.palo.R.drawable.placeholder_photo).transforms(new RoundedCorners(radius));
                Glide.with(context).load(url).apply(options).into(view);
            }
        }
    }

    /**
     * Fetches the image into Glide's caches without a target view. DiskCacheStrategy.ALL keeps the
     * fetched data on disk for later loads of the same URL. An empty URL starts nothing.
     */
    public static void preload(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = AppConfig.INSTANCE.getImageUrl(url);
            }

            RequestBuilder<Drawable> fullRequest = Glide.with(context).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
            fullRequest.preload();
        }
    }

    public static void setImageUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(com.ixrodex.palo.R.drawable.placeholder_photo);
        } else {
            Context context = view.getContext();
            if (!TextUtils.isEmpty(url) && url.startsWith("android.resource://")) {
                Glide.with(context).load(Uri.parse(url)).into(view);
            } else {
                if (!url.startsWith("http")) {
                    url = AppConfig.INSTANCE.getImageUrl(url);
                }

                // Offline: only show what is already cached
                boolean connected = RemoteHelper.INSTANCE.isNetworkAvailable();
                // Connectivity is checked once, when the view is bound. A view bound while offline
                // does not retry when the network returns; it reloads only when bound again. The
                // offline branch sets no placeholder, so an uncached image leaves the view without
                // the placeholder.
                RequestOptions options = connected ? new RequestOptions().placeholder(com.ixrodex.palo.R.drawable.placeholder_photo) : new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).onlyRetrieveFromCache(true);
                Glide.with(context).load(url).apply(options).into(view);
            }
        }
    }

    /**
     * The root must contain an ImageView with id middle and a ProgressBar with id progress_bar. An
     * empty URL hides the whole root. Otherwise the root and bar are shown, the old bitmap is
     * cleared, and the image is loaded with fitCenter on the application context.
     */
    public static void loadPhotoWithProgress(FrameLayout root, String url) {
        final ImageView image = root.findViewById(com.ixrodex.R.id.middle);
        final ProgressBar bar = root.findViewById(com.ixrodex.palo.R.id.progress_bar);
        if (TextUtils.isEmpty(url)) {
            bar.setVisibility(View.GONE);
            root.setVisibility(View.GONE);
        } else {
            bar.setVisibility(ProgressBar.VISIBLE);
            root.setVisibility(FrameLayout.VISIBLE);
            if (!url.startsWith("http")) {
                url = AppConfig.INSTANCE.getImageUrl(url);
            }

            image.setImageBitmap(null);
            Glide.with(image.getContext().getApplicationContext()).load(url).fitCenter()
                    .listener(new RequestListener<Drawable>() {
                        // Both listener methods hide the bar, so it disappears whether the load
                        // succeeds or fails. Returning false lets Glide go on to handle the target
                        // itself.
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            bar.setVisibility(View.GONE);
                            return false;
                        }

                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            bar.setVisibility(View.GONE);
                            return false;
                        }
                    }).apply(new RequestOptions().placeholder(com.ixrodex.palo.R.drawable.placeholder_photo)).into(image);
        }
    }

    /**
     * Unlike loadPhotoWithProgress, an empty URL hides only the progress bar and leaves the root
     * and its current image as they are.
     */
    public static void setContentImg(FrameLayout root, String url) {
        final ImageView image = root.findViewById(com.ixrodex.R.id.middle);
        final ProgressBar bar = root.findViewById(com.ixrodex.palo.R.id.progress_bar);
        if (TextUtils.isEmpty(url)) {
            bar.setVisibility(View.GONE);
        } else {
            if (!url.startsWith("http")) {
                url = AppConfig.INSTANCE.getImageUrl(url);
            }

            // 16:9 at full screen width
            int h = 9 * App.getScreenWidth() / 16;
            // On a 1080-pixel-wide screen, h = 9 * 1080 / 16 = 9720 / 16 = 607 after integer
            // division. Multiplying before dividing keeps the result within one pixel.
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.height = h;
            image.setLayoutParams(params);
            image.setImageBitmap(null);
            // centerCrop fills the fixed 16:9 box, trimming whatever overflows instead of letting
            // the view shrink to fit.
            Glide.with(image.getContext().getApplicationContext()).load(url).centerCrop()
                    .listener(new RequestListener<Drawable>() {
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            bar.setVisibility(View.GONE);
                            return false;
                        }

                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            bar.setVisibility(View.GONE);
                            return false;
                        }
                    }).apply(new RequestOptions().placeholder(com.ixrodex.palo.R.drawable.placeholder_photo)).into(image);
        }
    }

    /**
     * Height becomes 25 dp for an empty URL and 200 dp otherwise. It is written straight into the
     * existing layout params. The URL goes through getImageUrl with no "http" check, and a load is
     * started even when it is empty. override decodes at screen width by 200 dp before centerCrop.
     */
    public static void setItemImageUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.getLayoutParams().height = App.dpToPx(25.0F);
        } else {
            view.getLayoutParams().height = App.dpToPx(200.0F);
        }

        Context context = view.getContext();
        url = AppConfig.INSTANCE.getImageUrl(url);
        Glide.with(context).load(url).apply(new RequestOptions().override(App.getScreenWidth(), App.dpToPx(200.0F)).centerCrop()).into(view);
    }

    public static void setCycleImageUrl(ImageView view, String url) {
        // The tag is cleared on every call, including the empty-URL case. In that case no load
        // starts and the view keeps its current drawable.
        view.setTag(null);
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = AppConfig.INSTANCE.getImageUrl(url);
            }

            Glide.with(view.getContext()).load(url)
                    .apply(new RequestOptions().placeholder(com.ixrodex.palo.R.drawable.placeholder_circle).circleCrop())
                    .into(view);
        }
    }

    /**
     * The name is split on single spaces, and only the first two words are used. "Ana Maria Lopez"
     * binds "Ana" and "Maria". "Ana  Lopez", with two spaces, splits into "Ana", "" and "Lopez",
     * so lastName is empty. A null image is passed on as null.
     */
    public static void userImage(AvatarView view, String image, String name) {
        if (image != null && !image.startsWith("http")) {
            image = AppConfig.INSTANCE.getImageUrl(image);
        }

        String firstName = "";
        String lastName = "";

        try {
            String[] parts = name.split(" ");
            firstName = parts[0];
            lastName = parts[1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        AvatarViewKt.bindAvatar(view, firstName, lastName, image);
    }

    /**
     * A null user binds nothing, so the view keeps its previous avatar. The stored first and last
     * names are used as they are, with no splitting.
     */
    public static void userImage(AvatarView view, User user) {
        if (user != null) {
            String image = user.getImage();
            if (image != null && !image.startsWith("http")) {
                image = AppConfig.INSTANCE.getImageUrl(image);
            }

            AvatarViewKt.bindAvatar(view, user.getFirstName(), user.getLastName(), image);
        }
    }

    /**
     * Reads the public image and name fields of the attendee. The name goes through the same
     * two-word split as userImage, so words after the second are dropped.
     */
    public static void attendeeImage(AvatarView view, AttendeeItemVo item) {
        if (item != null) {
            String image = item.image;
            if (image != null && !image.startsWith("http")) {
                image = AppConfig.INSTANCE.getImageUrl(image);
            }

            // bindAvatar runs after the try. A one-word or null name binds with the missing parts
            // left empty.
            String firstName = "";
            String lastName = "";
            try {
                String[] parts = item.name.split(" ");
                firstName = parts[0];
                lastName = parts[1];
            } catch (Exception e) {
                e.printStackTrace();
            }

            AvatarViewKt.bindAvatar(view, firstName, lastName, image);

        }
    }

    /**
     * Does the same as the AttendeeItemVo overload, but reads through getters. A null item binds
     * nothing.
     */
    public static void attendeeImage(AvatarView view, AttendeeSearchRes.AttendeesBean item) {
        if (item != null) {
            String image = item.getImage();
            if (image != null && !image.startsWith("http")) {
                image = AppConfig.INSTANCE.getImageUrl(image);
            }

            // A one-word or null name still binds, with the missing parts left empty.
            String firstName = "";
            String lastName = "";

            try {
                String[] parts = item.getName().split(" ");
                firstName = parts[0];
                lastName = parts[1];
            } catch (Exception e) {
                e.printStackTrace();
            }

            AvatarViewKt.bindAvatar(view, firstName, lastName, image);
        }
    }

    /**
     * Acts only when the adapter is a FilterMenuAdapter. With any other adapter, no adapter, or
     * null data, the call does nothing and the current menu stays.
     */
    public static void bindMenu(RecyclerView view, List<NewTypeRes.Data> data) {
        if (data != null && view.getAdapter() instanceof FilterMenuAdapter) {
            ((FilterMenuAdapter) view.getAdapter()).setData(view.getContext(), data);
        }

    }

    /**
     * pair.first and pair.second are passed to setData in that order. A null pair or a different
     * adapter type leaves the view unchanged.
     */
    public static void bindMultItemMenu(RecyclerView view, Pair<List<NewTypeRes.Data>, List<NewTypeRes.Data>> data) {
        if (data != null && view.getAdapter() instanceof MultiFilterAdapter) {
            ((MultiFilterAdapter) view.getAdapter()).setData(data.first, data.second);
        }

    }

    /**
     * Clearing first stops groups from piling up across rebinds. Null data therefore leaves the
     * view empty, unlike the other binders, which keep their old data. Each NewsFiltersVo becomes
     * its own SearchFiltersAdapter, keyed by id and name, in list order.
     */
    public static void bindNewsFilters(MultiRecyclerView view, List<NewsFiltersVo> data) {
        view.clear();
        if (data != null) {
            for (NewsFiltersVo vo : data) {
                SearchFiltersAdapter adapter = new SearchFiltersAdapter(vo.getId(), vo.getName());
                adapter.setData(vo.getFilters());
                view.add(adapter);
            }
        }

        // reset runs after every add, so the view refreshes once with the full set of groups.
        view.reset();
    }

    /**
     * The view's IAdapter must be a CalendarAdapter, or the cast throws. Null data skips the call
     * and keeps the current list. The other list binders below follow the same pattern with their
     * own adapter types.
     */
    public static void bindCalendar(IRecyclerView view, List<SpeacilEventRes> data) {
        if (data != null) {
            ((CalendarAdapter) view.getIAdapter()).setData(data);
        }

    }

    public static void bindNews(IRecyclerView view, List<NewsItem> data) {
        if (data != null) {
            ((V6NewsAdapter) view.getIAdapter()).setData(data);
        }

    }

    public static void binAttendee(IRecyclerView view, List<AttendeeItemVo> data) {
        if (data != null) {
            ((AttendeeAdapter) view.getIAdapter()).setData(data);
        }

    }

    public static void bindAttendees(IRecyclerView view, List<AttendeeItemVo> data) {
        if (data != null) {
            ((AttendeesAdapter) view.getIAdapter()).setData(data);
        }

    }

    public static void bindInbox(IRecyclerView view, List<InboxItem> data) {
        if (data != null) {
            // The whole list's toString is written to the error log on every bind before the
            // adapter receives it.
            Log.e("bindInbox->", data.toString());
            ((MessageAdapter) view.getIAdapter()).setData(data);
        }

    }

    public static void bindChat(IRecyclerView view, List<ChatItem> data) {
        if (data != null) {
            ((ChatAdapter) view.getIAdapter()).setData(data);
        }

    }

    /**
     * Swaps the adapter itself rather than its data, so anything held by the old adapter is
     * dropped.
     */
    public static void bindSurveyRecyclerView(IRecyclerView view, NotificationAdapter adapter) {
        view.setIAdapter(adapter);
    }

    public static void setSelected(ImageView view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * A null or empty string hides the view without clearing its old text. Any other string shows
     * the view and sets the text.
     */
    public static void setTextOrGone(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }

    }

    /**
     * Zero and negative counts hide the view. A count of 3 shows the text "3".
     */
    public static void setNumOrGone(TextView view, int num) {
        if (num <= 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText("" + num);
        }

    }

    /**
     * When change is false, or there is no meeting or color, the background is left alone. A
     * string that Color.parseColor rejects throws, the exception is caught, and the background is
     * unchanged.
     */
    public static void followApiHeaderColor(View view, boolean change) {
        if (change) {
            V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
            if (meeting != null && !TextUtils.isEmpty(meeting.getNewsHeaderColor())) {
                try {
                    view.setBackgroundColor(Color.parseColor(meeting.getNewsHeaderColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Reads the hex pairs at positions 1–2, 3–4 and 5–6, so it expects a "#RRGGBB" string. A
     * shorter string or non-hex characters throw, the exception is caught, and the text color
     * stays. The weights are the standard Rec. 601 luma factors.
     */
    public static void autoTextColor(TextView view, boolean auto) {
        if (auto) {
            V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
            if (meeting != null && !TextUtils.isEmpty(meeting.getNewsHeaderColor())) {
                try {
                    String hex = meeting.getNewsHeaderColor();
                    int r = Integer.parseInt(hex.substring(1, 3), 16);
                    int g = Integer.parseInt(hex.substring(3, 5), 16);
                    int b = Integer.parseInt(hex.substring(5, 7), 16);
                    // Black text only on a near-white header, white otherwise
                    double darkness = 1.0D - (r * 0.299D + g * 0.587D + b * 0.114D) / 255.0D;
                    // Worked case: #F5F5F5 gives r = g = b = 245 and darkness = 1 - 245/255 ≈
                    // 0.039, so the text turns black. #EEEEEE gives
                    // about 0.067, so the text turns white. Only a weighted brightness above
                    // about 242 of 255 picks black.
                    view.setTextColor(darkness < 0.05D ? Color.BLACK : Color.WHITE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * res is a resource id. It is loaded circle-cropped with no placeholder and no URL handling.
     */
    public static void cycleImage(ImageView view, int res) {
        Glide.with(view.getContext()).load(res).apply(new RequestOptions().circleCrop()).into(view);
    }
}
