/*
 * Lists a fixed table of HTML guide pages and then any videos read from a text file in the app
 * data directory. createRow builds each numbered row, and each row is wired to one of two
 * MenuClickListener instances. Each page keeps its row in LanguageRow.row and each video keeps its
 * row in VideoEntry.layout. Between onStart and onStop, a receiver for the video-list update
 * action is registered. When a saved scroll position is pending, onViewCreated starts a repeating
 * timer.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.play_billing.C_2;

import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;
import model.LanguageRow;
import androidx.fragment.app.FragmentActivity;
import text.HtmlEncoder;
import video.VideoEntry;
import app.util.Logger2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Timer;

public class PrayerGuideFragment extends Fragment {

	public View rootView = null;
	public ScrollView scrollView = null;
    public LinearLayout pageContainer = null;
    public LinearLayout videoContainer = null;

    public Timer timer;
    public StateReceiver infoReceiver = null;
    /**
     * onViewCreated clears this flag, so one setting schedules the timer at most once.
     */
    public boolean refreshPending = false;
    /**
     * Static, so the value outlives this fragment instance; onViewCreated schedules its timer only
     * when the value is above zero.
     */
    public static int savedScrollY = 0;
    /**
     * After onCreateView it holds pages.length, the last number shown before the first video.
     */
    public int pageIndex = 0;
    public LanguageRow[] pages = null;
    /**
     * Raw list of VideoEntry objects; loadVideoInfo clears it before refilling, so repeated calls
     * do not duplicate entries.
     */
    public final ArrayList videos = new ArrayList();

    public final MenuClickListener pageClickListener = new MenuClickListener(this, 0);
    /**
     * Kind 0 serves page rows and kind 1 serves video rows; row ids restart at 0 in each
     * container, so the attached instance is what separates the two lists.
     */
    public final MenuClickListener videoClickListener = new MenuClickListener(this, 1);

    /**
     * Inflates one row, sets its id to the caller's value and fills its number and text; returns
     * null when the fragment is detached. With a null parent, the row root's layout_ attributes
     * are ignored and the container's default params apply on addView.
     */
    public final LinearLayout createRow(int id, int number, String text) {
        Activity activity = getActivity();
        if (activity == null)
            return null;
        LinearLayout row = (LinearLayout) ((LayoutInflater) activity.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE)).inflate(2131492943, null);
        row.setId(id);
        TextView label = (TextView) row.findViewById(2131297221);
        label.setText(String.valueOf(number));
        TextView content = (TextView) row.findViewById(2131297324);
        content.setText(text);
        return row;
    }

    /**
     * Rebuilds videos from video/info.txt under C_2.dataDir. Each record is three consecutive
     * lines, name=, url= and id=, and each value is trimmed. Example: the lines "name= Intro ",
     * "url=u" and "id=7" give title Intro, url u and id 7. A missing file only logs and leaves the
     * list empty.
     */
    public final void loadVideoInfo() {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        videos.clear();
        String path = C_2.dataDir(activity) + File.separator + "video" + File.separator;
        String infoFile = HtmlEncoder.join(path, "info.txt");
        if (!new File(infoFile).exists()) {
            Logger2.logDebug("File not found: " + infoFile);
        } else {
            FileInputStream stream = null;
            try {
               stream = new FileInputStream(infoFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // stream is null only when opening the file failed after the existence check passed.
            if (stream == null)
                return;
            InputStreamReader ir = new InputStreamReader(stream);
            BufferedReader reader = new BufferedReader(ir);
        try {
        	do {
    			String line = reader.readLine();
    			if (line == null)
    			    break;
        		// A line must be longer than its prefix, so a bare "name=" line is skipped, as is
        		// any stray line before a name= line.
        		if (line.length() <= 5 || !line.substring(0, 5).equals("name="))
    			    continue;
        		String name = line.substring(5).trim();
        		line = reader.readLine();
        		// A missing or malformed url= or id= line ends the whole read, and the partial
        		// record is not added.
        		if (line == null || line.length() <= 4 || !line.substring(0, 4).equals("url="))
        			break;
        		String url = line.substring(4).trim();
        		line = reader.readLine();
        		if (line == null || line.length() <= 3 || !line.substring(0, 3).equals("id="))
        			break;
        		String id = line.substring(3).trim();
        		VideoEntry entry = new VideoEntry();
        		// layout stays null until onCreateView builds this entry's row.
        		entry.layout = null;
        		entry.title = name;
        		entry.url = url;
        		entry.id = id;
        		videos.add(entry);
        	} while (true);
        	reader.close();
        } catch (Exception e) {
            Log.e(DeviceSignals.logTag, "Read video info error: " + e.toString());
            } finally {
                Logger2.logDebug("Read video info success!");
            }
            Logger2.logDebug("Video list: " + videos.size());
        }
    }

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(2131492921, container, false);
        // Videos are read before the rows are built because the code below uses videos.size() to
        // decide whether to show the video section.
        loadVideoInfo();
        
        // There are 45 entries, each an asset file name and a title string resource; array order
        // sets the shown numbers 1 to 45.
        pages = new LanguageRow[] {
            new LanguageRow("pendahuluan.html", 2131886651),
            new LanguageRow("arab_latin.html", 2131886639),
            new LanguageRow("syarat_sah_solat.html", 2131886688),
            new LanguageRow("rukun_solat.html", 2131886653),
            new LanguageRow("perkara_batal_solat.html", 2131886652),
            new LanguageRow("waktu_haram_solat.html", 2131886689),
            new LanguageRow("kesalahan_sewaktu_solat.html", 2131886649),
            new LanguageRow("azan.html", 2131886640),
            new LanguageRow("iqamat.html", 2131886647),
            new LanguageRow("wuduk.html", 2131886691),
            new LanguageRow("solat_fardu_zohor.html", 2131886660),
            new LanguageRow("solat_fardu_asar.html", 2131886655),
            new LanguageRow("solat_fardu_maghrib.html", 2131886658),
            new LanguageRow("solat_fardu_isyak.html", 2131886656),
            new LanguageRow("solat_fardu_subuh.html", 2131886659),
            new LanguageRow("wirid_doa_solat.html", 2131886690),
            new LanguageRow("doa_selepas_solat_fardu1.html", 2131886642),
            new LanguageRow("doa_selepas_solat_fardu2.html", 2131886643),
            new LanguageRow("doa_selepas_solat_fardu3.html", 2131886644),
            new LanguageRow("doa_selepas_solat_fardu4.html", 2131886645),
            new LanguageRow("solat_fardu_jumaat.html", 2131886657),
            new LanguageRow("solat_qasar_jamak.html", 2131886662),
            new LanguageRow("solat_jenazah.html", 2131886661),
            new LanguageRow("solat_sunat_wuduk.html", 2131886684),
            new LanguageRow("solat_sunat_rawatib.html", 2131886676),
            new LanguageRow("solat_sunat_tahiyyatul_masjid.html", 2131886678),
            new LanguageRow("solat_sunat_hajat.html", 2131886667),
            new LanguageRow("solat_sunat_isyraq.html", 2131886670),
            new LanguageRow("solat_sunat_duha.html", 2131886665),
            new LanguageRow("solat_sunat_witir.html", 2131886683),
            new LanguageRow("solat_sunat_tahajud.html", 2131886677),
            new LanguageRow("solat_sunat_tasbih.html", 2131886680),
            new LanguageRow("solat_sunat_musafir.html", 2131886671),
            new LanguageRow("solat_sunat_perhentian_musafir.html", 2131886674),
            new LanguageRow("solat_sunat_taubat.html", 2131886681),
            new LanguageRow("solat_sunat_nikah.html", 2131886672),
            new LanguageRow("solat_sunat_ihram.html", 2131886668),
            new LanguageRow("solat_sunat_tawaf.html", 2131886682),
            new LanguageRow("solat_sunat_istikharah.html", 2131886669),
            new LanguageRow("solat_sunat_tarawih.html", 2131886679),
            new LanguageRow("solat_sunat_aidilfitri.html", 2131886664),
            new LanguageRow("solat_sunat_aidiladha.html", 2131886663),
            new LanguageRow("sujud_sahwi.html", 2131886685),
            new LanguageRow("sujud_tilawah.html", 2131886687),
            new LanguageRow("sujud_syukur.html", 2131886686)
        };

        Logger2.logDebug("items.length() " + pages.length);
        
        scrollView = (ScrollView) rootView.findViewById(2131296984);
        pageContainer = (LinearLayout) rootView.findViewById(2131296675);
        videoContainer = (LinearLayout) rootView.findViewById(2131296822);
        int i = 0;
        pageIndex = 0;
        for (i = 0; i < pages.length; i++) {
        	pageIndex = i;
        	// The row id is the array index i, and the shown number is i + 1.
        	LinearLayout view = createRow(i, i + 1, getString(pages[i].titleId));
        	view.setOnClickListener(pageClickListener);
        	pageContainer.addView(view);
        	pages[i].row = view;
        }
        // Example: with 45 pages, the loop leaves pageIndex at 44, so it becomes 45 and the first
        // video row shows 46.
        pageIndex = pageIndex +1;
        if (videos.size() > 0) {
        	// The video section is made visible only when at least one entry was read; otherwise
        	// its visibility is left as the layout sets it.
        	RelativeLayout videoLayout = (RelativeLayout) rootView.findViewById(2131296776);
        	videoLayout.setVisibility(View.VISIBLE);
        	for (i = 0; i < videos.size(); i++) {
        		VideoEntry entry = (VideoEntry) videos.get(i);
        		// Video rows continue the numbering after the guide pages.
        		LinearLayout view = createRow(i, pageIndex + i + 1, entry.title);
        		view.setOnClickListener(videoClickListener);
        		videoContainer.addView(view);
        		entry.layout = view;
        	}
        }
		return rootView;
	}

    @Override
    public final void onStart() {
        super.onStart();
        Context context = this.getActivity();
        if (context != null) {
            // A new receiver is created on each start and unregistered in onStop, so registration
            // stays paired across start and stop cycles.
            infoReceiver = new StateReceiver(this, 6);
            // RECEIVER_NOT_EXPORTED stops other apps from delivering broadcasts to this receiver.
            context.registerReceiver(infoReceiver, new IntentFilter(DeviceSignals.ACTION_UPDATE_VIDEO_LIST), Context.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (infoReceiver != null) {
            this.getActivity().unregisterReceiver(infoReceiver);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (refreshPending) {
            refreshPending = false;
            if (savedScrollY > 0) {
                timer = new Timer();
                // The first run comes after 50 ms and then every 5000 ms, on the Timer's own
                // thread rather than the UI thread.
                timer.schedule(new DelayedAction(this, 1), 50L, 5000L);
            }
        }
    }
    
	@Override
	public final void onDestroy() {
		super.onDestroy();
	}
}
