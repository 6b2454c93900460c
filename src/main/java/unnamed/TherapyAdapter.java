/*
 * Binds one of two item kinds into a single row layout, with the kind fixed by the mode given at
 * construction rather than chosen per position. In mode 0 each item is an ImageSource shown with
 * its fill progress and a relative save time, and a MultiTaskRunnable with code 22 runs on a new
 * thread with the adapter, item and holder. In any other mode each item is a TherapyTemplate shown
 * with a capitalized difficulty and a 200 by 200 preview rendered during binding. Clicks go
 * through ClickActionListener with codes 18 or 19, carrying the adapter and the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Lists either in-progress items (mode 0) or therapy templates (any other mode).
public final class TherapyAdapter extends AdapterPart {
        public final int viewType;
        public final TherapyTemplateSheet host;
        /**
         * The list is held by reference, so changes the host makes appear on the next count or
         * bind.
         */
        public final java.util.ArrayList items;

        public TherapyAdapter(TherapyTemplateSheet hostSheet, java.util.ArrayList dataItems, int mode) 
        {
                this.viewType = mode;
                this.host = hostSheet;
                this.items = dataItems;
        }

        @Override
        public int getItemCount() 
        {
                // Both branches return the list size, so the count is the same in either mode.
                switch(viewType)
                {
                         case 0:
                        {
                            return items.size();
                        }
                        default:{
                         return items.size();
                        }
                        
                }
                 
        }

        @Override
        public void onBindViewHolder(final BannerViewHolder holder, int position) {
                int vType = viewType;
                java.util.ArrayList dataItems = items;

                switch(vType)
                 {
                         case 0:
                        {
                                // The cast relies on onCreateViewHolder, which returns a
                                // TemplateViewHolder in both branches.
                                TemplateViewHolder h = (TemplateViewHolder) holder;
                                final ImageSource t = (ImageSource) dataItems.get(position);
                                h.nameView.setText(t.templateName);
                                // A negative age, meaning savedAt lies in the future, falls into
                                // the "just now" bucket.
                                long diff = System.currentTimeMillis() - t.savedAt;
                                String timeStr;

                                // Buckets: below 60000 ms shows "just now", below 3600000 ms shows
                                // whole minutes, below 86400000 ms shows whole hours, and anything
                                // older shows a month-and-day date; e.g. 150000 ms gives 150000 /
                                // 60000 = 2 minutes, and 7200000 ms gives 2 hours.
                                if (diff < 60000) {
                                    timeStr = "just now";
                                } else {
                                    if (diff < 3600000) {
                                        timeStr = AnalyticsLogger.appendValue(new StringBuilder() ,diff / 60000L, "m ago");
                                    } else {
                                        if (diff < 86400000){
                                            timeStr = AnalyticsLogger.appendValue(new StringBuilder() ,diff / 3600000L, "h ago");;
                                        } else {
                                            // The date is formatted with the default locale, so
                                            // month names follow the device language.
                                            timeStr = new SimpleDateFormat("MMM d", Locale.getDefault()).format(new Date(t.savedAt));
                                        }
                                    }
                                }

                                h.difficultyView.setText(t.filledCount + " / " + t.totalRegions + " filled  \u2022  " + timeStr);
                                // A new thread is started on every bind, including each rebind of
                                // a recycled holder.
                                new Thread(new MultiTaskRunnable(this, t, h, 22)).start();

                                h.itemView.setOnClickListener(new ClickActionListener(18, this, t));
                        }break;
                        default:{
                                 final TemplateViewHolder h2 = (TemplateViewHolder) holder;
                                 final TherapyTemplate t2 = (TherapyTemplate) dataItems.get(position);
                                 h2.nameView.setText(t2.getName());
                                 // Only the first character is upper-cased, e.g. "easy" becomes
                                 // "Easy"; the difficulty must have at least one character or
                                 // substring throws.
                                 h2.difficultyView.setText(t2.getDifficulty().substring(0, 1).toUpperCase(Locale.ROOT) + t2.getDifficulty().substring(1));
                                 // The preview is rendered on the calling thread for every bind.
                                 h2.thumbnail.setImageBitmap(TherapyTemplateSheet.renderPreview(t2, 200, 200));
                                 h2.itemView.setOnClickListener(new ClickActionListener(19, this, t2));
                        }break;
                }
                  
        }

        @Override
        public BannerViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                // The type argument is ignored and both branches inflate the same layout, so one
                // holder class serves both modes.
                switch(viewType)
                 {
                         case 0:
                        {
                                View v = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_therapy_template, parent, false).getRoot();
                                return new TemplateViewHolder(v);
                        }
                        default:{
                                 View v = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_therapy_template, parent, false).getRoot();
                                return new TemplateViewHolder(v);
                        }
                }
               
        }
}
