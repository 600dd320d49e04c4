/*
 * Shows a dialog with a horizontal strip of image URLs and a large image view that loads whichever
 * URL the strip's adapter reports. The three-argument constructor stores the list and start
 * position in the fragment arguments, and onAttach reads them back, so both constructors end with
 * the same state. onCreateDialog inflates the layout, binds the views, builds the adapter with
 * this dialog as its callback, and only then hands the list over. The adapter drives the rest
 * through setImage2 and hideGalery.
 */
package tv.ixmevo.luga_link_tv.other.galery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.view.adapters.SliderAdapter2;

public class GaleryDialog extends AppCompatDialogFragment implements
        SliderAdapter2.SliderImageListener2 {

    @BindView(R.id.rvSlider2)
    RecyclerView rvSlider2;
    @BindView(R.id.ivGalery)
    ImageView ivGalery;
    @BindView(R.id.flGalery)
    LinearLayout flGalery;
    SliderAdapter2 sliderAdapter2;
    List<String> sliderList;
    Context context;
    int pos = 0;

    /** The system makes the dialog anew with this after a turn or a restore; onAttach reads the list and position back. */
    public GaleryDialog() {
    }

    public GaleryDialog(Context context, List<String> sliderList, int pos) {
        this.context = context;
        this.sliderList = sliderList;
        this.pos = pos;
        Bundle arguments = new Bundle();
        // The list is copied into an ArrayList because the bundle only takes that type; a null
        // list throws here.
        arguments.putStringArrayList("sliderList", new ArrayList<>(sliderList));
        arguments.putInt("pos", pos);
        setArguments(arguments);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Arguments must already be set, as the three-argument constructor does; the stored values
        // replace any passed to the constructor.
        sliderList = getArguments().getStringArrayList("sliderList");
        pos = getArguments().getInt("pos");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.galery_layout, null);
        // Binding has to come before initRvSlider2, which uses rvSlider2.
        ButterKnife.bind(this, view);
        builder.setView(view);
        initRvSlider2();
        // Filling goes after initRvSlider2 because addSlider2 uses the adapter created there.
        addSlider2();
        return builder.create();
    }


    public void addSlider2() {
        sliderAdapter2.addSeries(sliderList);

        // An empty list hides the strip and drops its focusability so D-pad focus cannot land on
        // it.
        if (sliderList.isEmpty()) {
            rvSlider2.setFocusable(false);
            rvSlider2.setFocusableInTouchMode(false);
            rvSlider2.setVisibility(View.GONE);
        } else {
            rvSlider2.setVisibility(View.VISIBLE);
            rvSlider2.setFocusable(true);
            rvSlider2.setFocusableInTouchMode(true);
        }
    }

    private void initRvSlider2() {
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        sliderAdapter2 = new SliderAdapter2(context, pos);
        rvSlider2.setLayoutManager(linearLayoutManager2);
        rvSlider2.setAdapter(sliderAdapter2);
        sliderAdapter2.registerCallBack(this);
    }

    @Override
    public void setImage2(String url) {
        Picasso.with(context).load(url).into(ivGalery);
    }

    @Override
    public void showGalery() { }

    @Override
    public void hideGalery() {
        dismiss();
    }

}
