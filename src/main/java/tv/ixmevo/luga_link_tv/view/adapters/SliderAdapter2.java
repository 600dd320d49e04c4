/*
 * Shows a list of image addresses as a RecyclerView strip, loading each with Picasso, and reports
 * the frame the user focuses or clicks to a registered listener. addSeries replaces the content
 * and, when pos is in range, reports that frame at once. Binding the row at pos also requests
 * focus there. The listener must be registered before addSeries, or it misses that first report.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tv.ixmevo.luga_link_tv.R;

/**
 * Horizontal strip of frame thumbnails. A focused or clicked frame is handed to the listener by
 * setImage2; a click also asks it to show the gallery. pos is the frame shown first (-1: none).
 */
public class SliderAdapter2 extends RecyclerView.Adapter<SliderAdapter2.SliderHolder> {

    public interface SliderImageListener2 {
        void setImage2(String url);
        void showGalery();
        void hideGalery();
    }

    private final Context context;
    /**
     * Fixed at construction. A negative value, or one at or past the list's end, means no frame is
     * reported or focused.
     */
    private final int pos;
    private final List<String> series = new ArrayList<>();
    private SliderImageListener2 callBack;

    public SliderAdapter2(Context context, int pos) {
        this.context = context;
        this.pos = pos;
    }

    public void registerCallBack(SliderImageListener2 callBack) {
        this.callBack = callBack;
    }

    public void addSeries(List<String> list) {
        series.clear();
        series.addAll(list);
        notifyDataSetChanged();
        // Runs after the notify and reads the new list: with pos 2, the third address is reported
        // only if the list has at least three items.
        if (callBack != null && pos >= 0 && pos < series.size()) callBack.setImage2(series.get(pos));
    }

    @NonNull
    @Override
    public SliderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SliderHolder(LayoutInflater.from(context).inflate(R.layout.item_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SliderHolder holder, int position) {
        String url = series.get(position);
        Picasso.with(context).load(url).into(holder.ivSlider);
        // Listeners are set on every bind and capture this row's address, replacing the ones left
        // from the item the holder showed before.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && callBack != null) callBack.setImage2(url);
        });
        holder.itemView.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.setImage2(url);
                callBack.showGalery();
            }
        });
        // Runs each time the pos row is bound, including when it scrolls back into view.
        if (position == pos) holder.itemView.requestFocus();
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    static class SliderHolder extends RecyclerView.ViewHolder {
        final ImageView ivSlider;

        SliderHolder(View itemView) {
            super(itemView);
            ivSlider = itemView.findViewById(R.id.ivSlider);
        }
    }
}
