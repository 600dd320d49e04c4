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
import tv.ixmevo.luga_link_tv.model.dto.chanel.ResultChanel;

/** Channel rows (logo, number, name, favorite mark) in the given row layout. */
public class LvAdapterChanel extends ArrayAdapter<ResultChanel> {
    private final int resource;

    public LvAdapterChanel(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    public void updateList(List<ResultChanel> list) {
        clear();
        addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ResultChanel chanel = getItem(position);
        Picasso.with(getContext()).load("http://media.example:80" + chanel.getLogo()).into((ImageView) convertView.findViewById(R.id.ivLogoChanel));
        ((TextView) convertView.findViewById(R.id.tvNumberChanel)).setText(String.valueOf(chanel.getNumber()));
        ((TextView) convertView.findViewById(R.id.tvNameChanel)).setText(chanel.getName());
        convertView.findViewById(R.id.ivFavoriteChanel).setVisibility(chanel.getFavorite() == 1 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
