/*
 * Fills the video grid: each ResultVideoInfo becomes a cell with cover, name, year and two marks.
 * updateList swaps the whole list, and getView reuses cells, so every field is set again each
 * time.
 */
package tv.ixmevo.luga_link_tv.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.video.video_info.ResultVideoInfo;

/**
 * Grid cells of the video catalogue: cover, name, year and the favourite / not-ended marks.
 */
public class GvVideoAdapter extends ArrayAdapter<ResultVideoInfo> {
    private final int resource;

    public GvVideoAdapter(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    public void updateList(List<ResultVideoInfo> list) {
        clear();
        addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is used as it is; only a missing one is inflated from the layout passed
        // to the constructor.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ResultVideoInfo video = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvVideoName)).setText(video.getName());
        ((TextView) convertView.findViewById(R.id.tvVideoYear)).setText(video.getYear());
        // The flags are boxed numbers, so null counts as not set. Only 1 shows the mark, and any
        // other value hides it.
        convertView.findViewById(R.id.ivFavorite).setVisibility(
                video.getFavorite() != null && video.getFavorite() == 1 ? View.VISIBLE : View.INVISIBLE);
        convertView.findViewById(R.id.ivNotEnded).setVisibility(
                video.getNotEnded() != null && video.getNotEnded() == 1 ? View.VISIBLE : View.INVISIBLE);
        ImageView ivCover = convertView.findViewById(R.id.ivCover);
        // With no cover, the image is cleared, so a recycled cell does not keep the previous
        // video's picture.
        if (video.getCover() != null && !video.getCover().isEmpty())
            Picasso.with(getContext()).load(video.getCover()).into(ivCover);
        else
            ivCover.setImageDrawable(null);
        return convertView;
    }
}
