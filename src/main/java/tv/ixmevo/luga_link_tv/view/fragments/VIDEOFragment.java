/*
 * Shows the video catalog as a paged grid, with text and voice search, a filter dialog and a side
 * panel of categories, favourites, unfinished videos, tops and genres. The injected presenter
 * loads the data and calls back into the view methods, such as showVideoInfo, showVideoInfoPanel
 * and the progress toggles. It also pulls state from this fragment through getters: the clicked
 * grid position, the chosen genre, the filter strings and the current icon ids. The presenter must
 * be injected and given this view in onCreate before onCreateView runs, because onCreateView
 * immediately requests categories and the full list. The search watcher is only attached between
 * onResume and onPause.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import static android.app.Activity.RESULT_OK;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.ExpandableItem;
import tv.ixmevo.luga_link_tv.model.dto.video.video_category.ResultVideoCategory;
import tv.ixmevo.luga_link_tv.model.dto.video.video_info.ResultVideoInfo;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.Constant;
import tv.ixmevo.luga_link_tv.other.mviews.MEditText;
import tv.ixmevo.luga_link_tv.other.utils.L;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.VIDEOPresenter;
import tv.ixmevo.luga_link_tv.view.FilmInfoActivity;
import tv.ixmevo.luga_link_tv.view.IMKeyListener;
import tv.ixmevo.luga_link_tv.view.adapters.GvVideoAdapter;
import tv.ixmevo.luga_link_tv.view.adapters.LvAdapterLenguage;
import tv.ixmevo.luga_link_tv.view.adapters.LvAdapterVideoGenres;
import tv.ixmevo.luga_link_tv.view.adapters.VideoExpandableListAdapter;
import tv.ixmevo.luga_link_tv.view.dialogFragment.FilterDialog3;

/**
 * Implements IMKeyListener so key codes handed to myOnKeyDown can open the sort dialog.
 */
public class VIDEOFragment extends BaseFragment implements VIDEOView , IMKeyListener {
	@BindView(R.id.etSearchVideo) MEditText etSearchVideo;
	@BindView(R.id.soundSearch) ImageButton soundSearch;
	@BindView(R.id.filterSearch) ImageButton filterSearch;
	@BindView(R.id.pbVideoGenres) ProgressBar pbVideoGenres;
	@BindView(R.id.btRestartVideo) Button btRestartVideo;
	@BindView(R.id.gvVideoInfo) GridView gvVideoInfo;
	@BindView(R.id.pbVideInfo) ProgressBar pbVideInfo;
	@BindView(R.id.fab)	FloatingActionButton fab;
	@BindView(R.id.expandableListView)
	ExpandableListView expandableListView;
	@Inject VIDEOPresenter presenter;

	/**
	 * Separates voice-recognition results from film-info results (234) and filter results
	 * (Constant.REQ_FILTER) in onActivityResult.
	 */
	private static final int REQUEST_CODE = 1234;
	private Unregistrar unregistrar;

	private GvVideoAdapter gvVideoAdapter;
	private LvAdapterVideoGenres lvAdapterVideoGenres;

	/**
	 * Set in onAttach and used for the adapter, Toasts and the film-info Intent, so it is null
	 * before the fragment is attached.
	 */
	private Context context;
	/**
	 * Rebuilt on every showVideoCategory call: two fixed titles first, then each server category
	 * title in order.
	 */
	private ArrayList<String> item_category;
	/**
	 * Only assigned at its declaration, so getIdCategory gives the presenter 0.
	 */
	private int idCategory = 0;

	/**
	 * Child position chosen in panel group 7, read by the presenter through getIdGenres.
	 */
	private int idGenres = 0;
	/**
	 * Grid position of the last clicked item, read back by the presenter through getIdVideoInfo
	 * when it builds the film-info bundle.
	 */
	private int idVideoInfo = 0;

	private Animation anim = null;

	/**
	 * At most one of these three is true; tapping the same sort a second time asks the presenter
	 * for "reversed" and clears its flag.
	 */
	private boolean isVideoSortDirector = false;
	private boolean isVideoSortGender = false;
	private boolean isVideoSortYear = false;
	/**
	 * Paging guard: set in onScroll and cleared only in showVideoInfo, so a new page is requested
	 * only after the previous one has been shown.
	 */
	private boolean isLoading = false;
	private int videoSize = 0;
	/**
	 * Request code for FilmInfoActivity; its results may patch or reload the list.
	 */
	public final int RESPONSE_FROM_FILM_ACTIVITY = 234;
	private boolean enterWasPressed = false;

	//filter values
	private String fltYear = "", fltGenre = "", fltCountry = "",
			fltActor = "", fltDirector = "", fltRatKinopoisk = "",
			fltRatImdb = "", fltRatKinopoisk2 = "", fltRatImdb2 = "";

	VideoExpandableListAdapter videoExpandableListAdapter;

	/**
	 * Holds the open filter dialog as a key listener; set in showDialogFilter and cleared when the
	 * filter result arrives.
	 */
	IMKeyListener keyListenerDialogFlt;

	/**
	 * Panel toggles for favourites (group 4) and unfinished videos (group 5); turning one on
	 * always turns the other off.
	 */
	boolean isFavNow = false;
	boolean isNotEndedNow = false;

	/**
	 * Drawable ids handed to the panel adapter; switched by setFavIcon and setClockIcon2.
	 */
	int favIcon = R.drawable.icn_star;
	int clockIcon = R.drawable.icn_clock;



	@Override
	protected BasePresenter getPresenter() {
		// Injects before returning, so the presenter is set even if this is asked for before
		// onCreate.
		App.getComponent().inject(this);
		return presenter;
	}

	@Override
	public void onStop() {
		super.onStop();
		if (presenter != null) presenter.onStop();
	}

	public static VIDEOFragment newInstance() {
		VIDEOFragment myFragment = new VIDEOFragment();
		return myFragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.getComponent().inject(this);
		// Binds this fragment as the presenter's view; onCreateView depends on this having
		// happened first.
		presenter.onCreate(this);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_video, container, false);
		// Must run before any @BindView field is touched; startVideo and the focus setup below use
		// them.
		ButterKnife.bind(this, view);
		startVideo();
		// Routes D-pad focus out of the search field: down to the grid, left to voice search,
		// right to the filter button.
		etSearchVideo.setMnextFocusDown(gvVideoInfo);
		etSearchVideo.setMnextFocusLeft(soundSearch);
		etSearchVideo.setMnextFocusRight(filterSearch);

		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gvVideoInfo.setSelection(0);
			}
		});

		filterSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDialogFilter();
			}
		});
		// Requests the full list right after the category request, so both load on first display.
		presenter.getAll();

		btRestartVideo.setOnClickListener((v)-> startVideo());
		// The presenter's showFilmInfo reads this position via getIdVideoInfo and answers through
		// showFilmInfo(Bundle).
		gvVideoInfo.setOnItemClickListener((a, v, i, p)->{
			idVideoInfo = i;
			presenter.showFilmInfo();
		});

		gvVideoInfo.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {

			}
			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				// Skipped on an empty grid, where first + visible == 0 == total would otherwise
				// request a page.
				if(totalItemCount > 0) {
					// Example: firstVisibleItem 20 with 12 visible gives 32; with totalItemCount
					// 32 the end is reached and one page is requested.
					int lastVisibleItem = firstVisibleItem + visibleItemCount;

					// load the next page once the end of the grid is reached
					if (!isLoading && lastVisibleItem == totalItemCount) {
						isLoading = true;
						L.i("onScroll");
						presenter.updateVideo();
					}

					// The scroll-to-top button appears only once more than 30 items lie above the
					// first visible one.
					if (firstVisibleItem > 30) {
						fab.setVisibility(View.VISIBLE);
					} else {
						fab.setVisibility(View.GONE);
					}
				}
			}
		});

		// Loaded once and replayed on whichever grid cell gets selected.
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.film_item_animation);
		gvVideoAdapter = new GvVideoAdapter(context,R.layout.item_video_info );
		gvVideoInfo.setAdapter(gvVideoAdapter);

		gvVideoInfo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				view.startAnimation(animation);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});



		soundSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startVoiceRecognitionActivity();
			}
		});


		return view;
	}

	/**
	 * Every edit searches with the current filters as well; clearing the text falls back to
	 * getAllFilms rather than getAll.
	 */
	TextWatcher etSearchWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			if(!editable.toString().isEmpty()) {
				presenter.msearch(editable.toString(), fltGenre, fltCountry,
						fltYear, fltActor, fltDirector, fltRatKinopoisk,
						fltRatKinopoisk2 , fltRatImdb, fltRatImdb2);
			} else {
				presenter.getAllFilms();
			}

		}


	};


	@Override
	public void onResume() {
		super.onResume();
		// Paired with removal in onPause so repeated resumes never register the watcher twice and
		// edits while paused do nothing.
		etSearchVideo.addTextChangedListener(etSearchWatcher);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}


	@Override
	public void onDetach() {
		super.onDetach();
	}


	@Override
	public void onPause() {
		super.onPause();
		etSearchVideo.removeTextChangedListener(etSearchWatcher);
	}


	@Override
	public void showVideoCategory(List<ResultVideoCategory> list) {
		item_category = new ArrayList<>();
		item_category.add("Сериалы");
		item_category.add("Мультфильмы");
		for (int i = 0; i < list.size(); i++)
			item_category.add(list.get(i).getTitle());
	}



	@Override
	public void showVideoInfo(ArrayList<ResultVideoInfo> videoList) {
		// Re-enables paging in onScroll now that the requested page has arrived.
		gvVideoAdapter.updateList(videoList);
		isLoading = false;
	}

	@Override
	public void showError(String e) {
		Toast.makeText(context, e, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void loadProgressGenres(boolean f) {
		// The flag is inverted: true hides the spinner and false shows it; the same holds for
		// loadProgressVideoInfo.
		if(f) pbVideoGenres.setVisibility(View.INVISIBLE);
		else pbVideoGenres.setVisibility(View.VISIBLE);
	}

	@Override
	public void loadProgressVideoInfo(boolean f) {
		if(f) pbVideInfo.setVisibility(View.INVISIBLE);
		else pbVideInfo.setVisibility(View.VISIBLE);

	}

	@Override
	public int getIdCategory() {
		return idCategory;
	}

	@Override
	public int getIdGenres() {
		return idGenres;
	}

	@Override
	public int getIdVideoInfo() {
		return idVideoInfo;
	}

	@Override
	public void showFilmInfo(Bundle infoFilm) {
		// The film bundle travels under "video_info"; the activity's answer comes back to
		// onActivityResult with RESPONSE_FROM_FILM_ACTIVITY.
		Intent intent = new Intent(context, FilmInfoActivity.class);
		intent.putExtra("video_info",infoFilm);
		startActivityForResult(intent, RESPONSE_FROM_FILM_ACTIVITY);
	}

	@Override
	public void focusVideo() {
		gvVideoInfo.requestFocus();
		gvVideoInfo.setSelection(0);
		gvVideoInfo.setActivated(true);
	}

	@Override
	public void showButtonRestart(boolean f) {
		if(f) btRestartVideo.setVisibility(View.VISIBLE);
		else btRestartVideo.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showVideoInfoSearch(List<ResultVideoInfo> videoList) {
		// A null or empty result clears the grid with an empty list and shows a "nothing found"
		// Toast.
		if(videoList == null || videoList.size() <= 0) {
			videoList = new ArrayList<>();
			Toast.makeText(getContext(),"По вашему запросу ничего не найдено",Toast.LENGTH_LONG).show();
		}
		gvVideoAdapter.updateList(videoList);
	}

	@Override
	public void smoothScrollToPosition() {
		// Posted so the selection is applied after the grid has handled pending adapter changes.
		gvVideoInfo.post(new Runnable() {
			@Override
			public void run() {
				gvVideoInfo.setSelection(0);
			}
		});
	}

	public void resetIcon() {
		// Does nothing unless a toggle is on. Both flags are only set from the group listener
		// installed after the panel adapter exists, so the adapter is non-null here.
		if (isFavNow || isNotEndedNow) {
			isFavNow = false;
			isNotEndedNow = false;

			setFavIcon(false);
			setClockIcon2(false);

			videoExpandableListAdapter.resetIcons();
		}
	}

	@Override
	public void showVideoInfoPanel(List<ExpandableItem> expandableListTitle, LinkedHashMap<ExpandableItem, List<ExpandableItem>> expandableListDetail) {
		// Groups 0-3 load everything, films, cartoons and serials and clear the toggles; groups 4
		// and 5 flip the favourites and unfinished filters.
		expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

				if (groupPosition == 0) {
					presenter.getAll();
					resetIcon();
				}
				else if (groupPosition == 1) {
					presenter.getAllFilms();
					resetIcon();
				}
				else if (groupPosition == 2) {
					presenter.getAllCartoons();
					resetIcon();
				}
				else if (groupPosition == 3) {
					presenter.getAllSerials();
					resetIcon();
				}
				else if (groupPosition == 4) {
					// Example: a first tap on group 4 loads favourites with the yellow star; a
					// second tap reloads everything with the plain star.
					if (isFavNow) {
						isFavNow = false;
						presenter.getAll();
						setFavIcon(false);
					}
					else {
						isFavNow = true;
						presenter.getAllFav();

						setFavIcon(true);
					}

					isNotEndedNow = false;
					setClockIcon2(false);

					// Both icon ids are passed because turning favourites on or off also resets
					// the clock icon.
					videoExpandableListAdapter.changeFavIcon(getFavIcon(), getNotEndedIcon());
				}
				else if (groupPosition == 5) {

					if (isNotEndedNow) {
						isNotEndedNow = false;
						setClockIcon2(false);
						presenter.getAll();
					}
					else {
						isNotEndedNow = true;
						setClockIcon2(true);
						presenter.getAllNotEnded();
					}

					isFavNow = false;
					setFavIcon(false);

					videoExpandableListAdapter.changeClockIcon(getNotEndedIcon(), getFavIcon());
				}

				// Returning false lets ExpandableListView expand or collapse the group as usual.
				return false;
			}
		});

		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				presenter.test();

				// Group 6 children 0-2 are fixed tops; later children are popular compilations
				// looked up through the presenter.
				if (groupPosition == 6) {

					if (childPosition == 0)
						presenter.getVideoWatchToday();
					else if (childPosition == 1)
						presenter.getVideoTop();
					else if (childPosition == 2)
						presenter.getVideoTopMonth();
					else if (childPosition > 2) {
						// The position is shifted up by one before lookup, so child 3 is requested
						// as 4 together with the constant 4.
						childPosition++;
						String rid = presenter.getIdCatPopular(childPosition, 4);
						presenter.getVideoComplitation(rid);
					}

					resetIcon();
				}
				else if (groupPosition == 7) {
					// Stored before the request because the presenter reads it back through
					// getIdGenres.
					idGenres = childPosition;
					presenter.getAllCategoryGanres();
					resetIcon();
				}


				return false;
			}
		});

		// A new adapter is built on every call, after both listeners are installed, replacing any
		// previous one.
		videoExpandableListAdapter = new VideoExpandableListAdapter(getContext(), expandableListTitle, expandableListDetail);
		expandableListView.setAdapter(videoExpandableListAdapter);
	}

	@Override
	public String getYearFS() {
		return fltYear;
	}

	@Override
	public String getCountryFS() {
		return fltCountry;
	}

	@Override
	public String getGenreFS() {
		return fltGenre;
	}

	@Override
	public String getNameFS() {
		// Read live from the field, so the presenter always gets the current search text.
		return etSearchVideo.getText().toString();
	}

	@Override
	public int getFavIcon() {
		return favIcon;
	}

	@Override
	public int getNotEndedIcon() {
		return clockIcon;
	}

	private void startVideo() {
		// Also run by the restart button to retry the category request.
		presenter.loadVideoCategory();
	}

	private void showDialigTopVideo() {
		// Item 0 maps to the overall top, item 1 to today's views and item 2 to this month's; each
		// choice closes the dialog.
		final String[] top = new String[]{"Топ просмотров","Топ просмотров день","Топ просмотров месяц"};
		Dialog dialog = new Dialog(getContext());
		dialog.setContentView(R.layout.dialog_language);
		dialog.setTitle("Топ");
		dialog.getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.background));
		dialog.show();

		ListView lvLenguage = (ListView) dialog.findViewById(R.id.lvLenguage);
		LvAdapterLenguage adapter = new LvAdapterLenguage(getContext(),R.layout.item_lenguage);

		lvLenguage.setAdapter(adapter);
		adapter.updateList(top);

		lvLenguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
					case 0:
						presenter.getVideoTop();
						dialog.dismiss();
						break;
					case 1:
						presenter.getVideoWatchToday();
						dialog.dismiss();
						break;
					case 2:
						presenter.getVideoTopMonth();
						dialog.dismiss();
						break;
				}
			}
		});


	}

	private void showDialigSortVideo() {
		// Item 0 resets sorting; items 1-3 pick director, genre or year sorting, and repeat picks
		// reverse.
		final String[] top = new String[]{"Сбросить сортировку","Сортировка по алфавиту","Сортировка по жанру",
				"Сортировка по году"};
		Dialog dialog = new Dialog(getContext());
		dialog.setContentView(R.layout.dialog_language);
		dialog.setTitle("Сортировка");
		dialog.getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.background));
		dialog.show();

		ListView lvLenguage = (ListView) dialog.findViewById(R.id.lvLenguage);
		LvAdapterLenguage adapter = new LvAdapterLenguage(getContext(),R.layout.item_lenguage);

		lvLenguage.setAdapter(adapter);
		adapter.updateList(top);

		lvLenguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position){
					case  0:
						presenter.getVideoSortBy("no");
						dialog.dismiss();
						break;
					case 1:
						// Example: the first pick sends "director", a second consecutive pick
						// sends "reversed", and a third sends "director" again.
						if (!isVideoSortDirector) {
							presenter.getVideoSortBy("director");
							isVideoSortDirector = true;
						}
						else {
							presenter.getVideoSortBy("reversed");
							isVideoSortDirector = false;
						}

						isVideoSortGender = false;
						isVideoSortYear = false;
						dialog.dismiss();
						break;
					case 2:
						if(!isVideoSortGender) {
							presenter.getVideoSortBy("genres");
							isVideoSortGender = true;
						}
						else {
							presenter.getVideoSortBy("reversed");
							isVideoSortGender = false;
						}

						isVideoSortDirector = false;
						isVideoSortYear = false;
						dialog.dismiss();
						break;
					case 3:
						if(!isVideoSortYear) {
							presenter.getVideoSortBy("year");
							isVideoSortYear = true;
						}
						else {
							presenter.getVideoSortBy("reversed");
							isVideoSortYear = false;
						}

						isVideoSortDirector = false;
						isVideoSortGender = false;
						dialog.dismiss();
						break;
				}
			}
		});
	}




    private void startVoiceRecognitionActivity() {
        // Free-form speech recognition; the recognized phrases come back with REQUEST_CODE.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
        startActivityForResult(intent, REQUEST_CODE);
    }


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == RESPONSE_FROM_FILM_ACTIVITY) {
			if(data != null) {
				boolean isFavorite = data.getBooleanExtra("favorite", false);
				String id = data.getStringExtra("id");
				boolean isWasChange = data.getBooleanExtra("isWasChange", false);
				boolean isSerial = data.getBooleanExtra("isSerial", false);
				String endTime = data.getStringExtra("videoNotEndedPos");
				String isVideoNotEnded = data.getStringExtra("isvideo_notEnded");
				String seasVideo = data.getStringExtra("video_not_ended_episode");


				// When the presenter's load method is 3 or 4 and the film changed, it reloads;
				// otherwise the changed item's favourite and resume values are applied to the
				// loaded list.
				if (isWasChange
						&& (presenter.getMethodLoadVideo() == 3 || presenter.getMethodLoadVideo() == 4)) {
					presenter.restartCertainObj();
				} else if (isWasChange) {
					presenter.changeMainArrayOffline(id, isSerial, endTime, isVideoNotEnded, seasVideo, isFavorite);
				}
			}
		} else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
			// Only the first, most likely match is used; it fills the search field and then runs a
			// filtered search.
			ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (!matches.isEmpty()) {
				String Query = matches.get(0);
				etSearchVideo.setText(Query);
				if(Query != null && !Query.isEmpty()) {
					presenter.msearch(Query, fltGenre, fltCountry,
							fltYear, fltActor, fltDirector, fltRatKinopoisk,
							fltRatKinopoisk2, fltRatImdb, fltRatImdb2);
				}

			}

		} else if (resultCode == RESULT_OK && requestCode == Constant.REQ_FILTER) {
			// This flag stays true unless every filter and the search text are
			// empty. True runs a filtered search; false falls back to getAll().
			boolean notAllEmpty = true;
			// Read back with the same keys showDialogFilter passes in, so the dialog returns the
			// full filter set.
			fltCountry = data.getStringExtra("flt_country_en");
			fltGenre = data.getStringExtra("flt_genre_en");
			fltYear = data.getStringExtra("flt_year_en");
			fltActor = data.getStringExtra("flt_actor");
			fltDirector = data.getStringExtra("flt_director");
			fltRatKinopoisk = data.getStringExtra("flt_kinopoisk");
			fltRatImdb = data.getStringExtra("flt_imdb");
			fltRatKinopoisk2 = data.getStringExtra("flt_kinopoisk2");
			fltRatImdb2 = data.getStringExtra("flt_imdb2");

			if (fltCountry.equals("") && fltGenre.equals("") && fltYear.equals("") && fltDirector.equals("")
					&& fltActor.equals("") && fltRatImdb.equals("") && fltRatKinopoisk.equals("")
					&& fltRatImdb2.equals("") && fltRatKinopoisk2.equals("")) {
				// The plain icon marks no active filters; any non-empty filter switches it to the
				// yellow one.
				filterSearch.setImageResource(R.drawable.filter);

				if (etSearchVideo.getText().toString().equals("")) {
					notAllEmpty = false;
				}

			} else {
				filterSearch.setImageResource(R.drawable.filter_yellow);
			}

			keyListenerDialogFlt = null;

			// Clears the presenter's current video data before the new search or full reload.
			presenter.nullVideoInfo();

			if (notAllEmpty) {
				presenter.msearch(etSearchVideo.getText().toString(), fltGenre, fltCountry,
						fltYear, fltActor, fltDirector, fltRatKinopoisk, fltRatKinopoisk2, fltRatImdb, fltRatImdb2);
			} else {
				presenter.getAll();
			}

			// Any filter change also turns off the favourites and unfinished toggles.
			resetIcon();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean myOnKeyDown(int key_code) {
		// MediaActivity hands key releases here; the menu key opens the sort dialog.
		if (key_code == KeyEvent.KEYCODE_MENU) {
			showDialigSortVideo();
			return true;
		}
		return false;
	}

	public void setVisibilityFab(boolean b) {
		// Inverted flag: true hides the button through alpha 0 and disables focus and clicks,
		// keeping its layout space.
		if (b) {
			fab.setFocusable(false);
			fab.setEnabled(false);
			fab.setClickable(false);
			fab.setAlpha(0);
		} else {
			fab.setFocusable(true);
			fab.setEnabled(true);
			fab.setClickable(true);
			fab.setAlpha(1);
		}

	}

	public void showDialogFilter() {
		FilterDialog3 fd = new FilterDialog3();


		// The current filters are passed in so the dialog opens showing what is already applied.
		Bundle b = new Bundle();
		b.putString("flt_genre_en", fltGenre);
		b.putString("flt_country_en", fltCountry);
		b.putString("flt_year_en", fltYear);
		b.putString("flt_actor", fltActor);
		b.putString("flt_director", fltDirector);

		b.putString("flt_imdb", fltRatImdb);
		b.putString("flt_imdb2", fltRatImdb2);
		b.putString("flt_kinopoisk", fltRatKinopoisk);
		b.putString("flt_kinopoisk2", fltRatKinopoisk2);

		fd.setArguments(b);
		// The dialog answers through onActivityResult with request code REQ_FILTER.
		fd.setTargetFragment(this, Constant.REQ_FILTER);


		// Kept so key events can reach the dialog while it is open.
		keyListenerDialogFlt = fd;
		fd.show(getActivity().getSupportFragmentManager(), "ss");
	}

	/**
	 * Only clears the stored strings; the filter icon and the grid are left unchanged until the
	 * next search or reload.
	 */
	public void resetFilterValues() {
		fltYear = "";
		fltGenre = "";
		fltCountry = "";
		fltActor = "";
		fltDirector = "";
		fltRatKinopoisk = "";
		fltRatImdb = "";
		fltRatKinopoisk2 = "";
		fltRatImdb2 = "";
	}

	public void setFavIcon(boolean isYellow) {
		// Only changes the stored id; callers must pass it to the panel adapter for the icon to
		// redraw.
		if (isYellow) favIcon = R.drawable.yellow_star;
		else  favIcon = R.drawable.icn_star;
	}

	public void setClockIcon2(boolean isYellow) {
		if (isYellow) clockIcon = R.drawable.icn_clock_yellow;
		else  clockIcon = R.drawable.icn_clock;
	}

}
