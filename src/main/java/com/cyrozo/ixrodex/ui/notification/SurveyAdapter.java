/*
 * Lists the survey notifications held in NotificationPage.surveysList and makes each row open its
 * survey or link when tapped. A tap also records a metric, registers a callback with WebActivity
 * that marks the survey completed, and marks the row read in memory and in the database. Reading
 * that state from two places keeps the list, the unread counter and NotificationAdapter in step.
 * The adapter keeps no list of its own, so the page must refresh it after replacing surveysList.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.WebActivity;
import com.v6.IxroDex;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

public class SurveyAdapter extends RecyclerView.Adapter {
    public SurveyAdapter(){
        // Each new instance replaces the static reference, so getSurveyAdapter returns the most
        // recently built adapter, or null before any is built.
        surveyAdapter = this;
    }

    static SurveyAdapter surveyAdapter;

    public static SurveyAdapter getSurveyAdapter() {
        return surveyAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noti_1, parent,false);
        return new Vholder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Vholder vholder=(Vholder)holder;
        // Rows are read straight from the shared static list, so position must be valid for it at
        // bind time.
        Notication notication = NotificationPage.surveysList.get(position);
        vholder.title.setText(notication.getName());
        vholder.title.setMaxLines(10);
        vholder.itemView.setOnClickListener(v->{
            Metric.init().clickAction("c_surveys_response", notication.getId(), null).commit();
            String title=MainActivity.getmActivityRef().getString(R.string.Surveys);
            if(notication.getSurveylink()!=null) {
                // A completed survey only shows a notice and is not opened again; a survey link
                // takes priority over linkTo when both are set.
                if ("1".equals(notication.getCompleted())) {
                    DialogUtil.showOKDialog(v.getContext(), "",
                            v.getContext().getString(R.string.survey_finish_tips), null);
                } else {


                    // The config flag chooses between the system browser and the in-app browser
                    // titled with the Surveys string; both branches pass the same URL.
                    if (CXGlobalTools.INSTANCE.getConfig().surveyLinkExternal) {
                        IxroDex.openExternalUrl(MainActivity.getmActivityRef(), notication.getSurveylink());
                    } else {
                        OldIxroDex.openBrower(MainActivity.getmActivityRef(), title, notication.getSurveylink(), null);
                    }

                }
            }else if(notication.getLinkTo()!=null){

                if (CXGlobalTools.INSTANCE.getConfig().surveyLinkExternal) {
                    IxroDex.openExternalUrl(MainActivity.getmActivityRef(),notication.getLinkTo());
                } else {
                    OldIxroDex.openBrower(MainActivity.getmActivityRef(), title, notication.getLinkTo(), null);
                }

            }
            // Mark the survey as completed once the web page reports it
            WebActivity.Companion.setExtAction(()->{
                Notication noti1= OldIxroDex.getApplication().getNoticationByUUid(notication.getId(), OldIxroDex.getApplication().getCurrentUser().getUseremail());
                if (noti1 != null) noti1.setCompleted("1");
                notication.setCompleted("1");
                if (noti1 != null) OldIxroDex.getApplication().DBSession().update(noti1);
                return false;
            });
                // The stored record is looked up by id and the current user's email; if it is
                // missing, nothing is marked read, not even the in-memory item.
                Notication noti= OldIxroDex.getApplication().getNoticationByUUid(notication.getId(), OldIxroDex.getApplication().getCurrentUser().getUseremail());
                    if (noti != null) {
                    // The counter is decremented only on the first read, so tapping an already
                    // read row does not lower it again.
                    if (!Boolean.TRUE.equals(notication.getIsRead())) {
                        NotificationPage.getInstance().decSurveyCnt();
                        NotificationAdapter.getInstance().notifyDataSetChanged();
                    }
                    noti.setIsRead(true);
                    notication.setIsRead(true);
                    // The in-memory flag is set before this refresh so the rebind shows the read
                    // indicator at once.
                    notifyDataSetChanged();
                    OldIxroDex.getApplication().DBSession().update(noti);
        }});

        // Beaconing items use a ring icon when read and plain items a grey circle; in both cases a
        // null read flag counts as unread.
        if(notication.getSource()!=null&&notication.getSource().equals("beaconing")){
            if(Boolean.TRUE.equals(notication.getIsRead())){
                vholder.indicator.setImageResource(R.drawable.icon_ring_grey);

            }else{
                vholder.indicator.setImageResource(R.drawable.bg_circle_venue);
            }
        }else {
            if (notication.getIsRead()!=null&&notication.getIsRead()) {
                vholder.indicator.setImageResource(R.drawable.bg_circle_grey);
            } else {
                vholder.indicator.setImageResource(R.drawable.bg_circle_venue);
            }
        }


    }

    @Override
    public int getItemCount() {
        // A list that was never loaded shows as empty instead of throwing.
        return NotificationPage.surveysList==null?0:NotificationPage.surveysList.size();


    }

    private class Vholder extends RecyclerView.ViewHolder{
        TextView title;
        SimpleDraweeView indicator;
        public Vholder(@NonNull View itemView) {
            super(itemView);
            // The title view is looked up with an id from a different R class than the layout and
            // the indicator.
            title=itemView.findViewById(com.ixrodex.R.id.title);
            indicator=itemView.findViewById(R.id.indicator);
        }
    }
}
