/*
 * Shows four fixed reference lists: books, recitation credits, web links and videos. Each is built
 * from hard-coded ReferenceEntry items and inflated into its own container. onCreateView inflates
 * the screen, justifies the intro and sets the theme background, then fills the sections in order.
 * Every row uses the same two-lines layout, with a title and three text lines. Each section checks
 * for an attached activity on its own and adds no rows without one.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ads.ThemeConfig;
import data.ReferenceEntry;
import com.evterio.solat.R;

public class ResourceListFragment extends Fragment
{
    public View rootView = null;
    /**
     * bookList, azanList, linkList and guideList each receive one row per entry of their section.
     * guideList is looked up only just before the video section.
     */
    public LinearLayout bookList = null;
    public LinearLayout azanList = null;
    public LinearLayout linkList = null;
    public LinearLayout guideList = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.rootView = inflater.inflate(R.layout.fragment_frag__resource_list, container, false);
        TextView intro = rootView.findViewById(R.id.text_todo1);
        intro.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        // Set before any section runs, so the themed background is present even when no activity
        // is attached and every section is skipped.
        this.rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);

        // Populate Reference Books
        TextView title, author, penerbit, tahun;

        // Container
        this.bookList = rootView.findViewById(R.id.layout_book_list);
        this.azanList = rootView.findViewById(R.id.layout_azan_url);
        this.linkList = rootView.findViewById(R.id.layout_link_url);
        // Each section checks getActivity() separately. Without an attached activity, only the layout, intro
        // text and background appear.
        Activity activity = getActivity();
        if (activity != null)
        {
            ArrayList<ReferenceEntry> elements = new ArrayList<>();
            // Book entries use the four-argument constructor: title, author, publisher and year
            // fill title, subtitle, source and detail, which go to entry_title, line1, line2 and
            // line3.
            elements.add(new ReferenceEntry("Jenis-Jenis Sembahyang Sunat", "Haji Abu Bakar Yaakob", "Pustaka Melayu Baru", "1976"));
            elements.add(new ReferenceEntry("Mari Belajar Solat", "Ramji Rabi/Dr. Mohd. Puzhi Usop", "Al-Hidayah House of Qur'an", "2011"));
            elements.add(new ReferenceEntry("75 Solat-Solat Sunat Serta Doa & Wirid", "Drs. Abd. Rahman Mat", "Darul Nu'man", "1999"));
            elements.add(new ReferenceEntry("Himpunan Solat Sunat", "Kamaruddin Mahmud", "Asyraff Trading", "19??"));
            // This publisher value contains a newline, so the text set on line2 carries a line
            // break.
            elements.add(new ReferenceEntry("Bimbingan Sembahyang Teraweh", "Md. Nawi Mohamed", "Majlis Kegiatan Dakwah Islamiah\nSekolah-Sekolah Kelantan (MAKDIS)", "1987"));
            elements.add(new ReferenceEntry("Panduan Solat Sunat Tarawih", "Datuk Hj. Mohamad Shahir Hj. Abdullah", "Jabatan Kemajuan Islam Malaysia", "2009"));

            // Row ids start at 1000 in this section and again in each of the others, so rows in
            // different lists share ids, from 1000 up to 1005.
            int id = 1000;
            for (ReferenceEntry element : elements)
            {
                // The inflater is fetched from the activity for each row instead of reusing the
                // inflater passed to onCreateView.
                LayoutInflater inflater2 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null parent the XML root's layout attributes are ignored, and the row
                // takes the container's default layout parameters when added.
                LinearLayout frame = (LinearLayout) inflater2.inflate(R.layout.fragment_generic_two_lines, null);
                frame.setId(id);
                title = frame.findViewById(R.id.entry_title);
                title.setText(element.title);
                author = frame.findViewById(R.id.line1);
                author.setText(element.subtitle);
                penerbit = frame.findViewById(R.id.line2);
                penerbit.setText(element.source);
                tahun = frame.findViewById(R.id.line3);
                tahun.setText(element.detail);
                // Book rows keep line3 visible whatever detail holds. The other three sections
                // hide it when detail is blank.
                bookList.addView(frame);
                id++;
            }
        }

        // Populate Azan
        activity = getActivity();
        if (activity != null)
        {
            TextView description;

            ArrayList<ReferenceEntry> elements = new ArrayList<>();
            // The five-argument entries add a link after detail. Here detail holds a source label,
            // such as a site name, and link holds the page.
            elements.add(new ReferenceEntry("Ayat-Ayat Suci Al-Quran", "Sheikh Mishary Rashid Alafasy", "Imam Masjid Al-Kabir, Kuwait", "http://en.wikipedia.org", "http://en.wikipedia.org/wiki/Mishary_Rashid_Alafasy"));
            elements.add(new ReferenceEntry("Laungan Azan 1", "Sheikh Ali Ahmed Mulla", "Muazin Masjidil Haram Makkah", "http://en.wikipedia.org", "http://en.wikipedia.org/wiki/Ali_Ahmed_Mulla"));
            elements.add(new ReferenceEntry("Laungan Azan 2", "Sheikh Surayhi", "Muazin Al-Masjid An-Nabawi", "Portal YouTube", "http://www.youtube.com/watch?v=DSJI_QA1GYY"));
            elements.add(new ReferenceEntry("Laungan Azan 3", "Sheikh Mishary Rashid Alafasy", "Imam Masjid Al-Kabir, Kuwait", "http://en.wikipedia.org", "http://en.wikipedia.org/wiki/Mishary_Rashid_Alafasy"));
            elements.add(new ReferenceEntry("Takbir Hari Raya", "Allayarham Ustaz Asri Ibrahim", "Kumpulan Nasyid Rabbani", "http://ms.wikipedia.org", "http://ms.wikipedia.org/wiki/Mohamad_Asri_bin_Ibrahim"));
            // This credit passes empty detail and link, so the blank check below hides its line3.
            elements.add(new ReferenceEntry("Bacaan Solat & Selebihnya", "Saudara Faizal Rahim", "Pengaturcara Aplikasi", "", ""));

            int id = 1000;
            for (ReferenceEntry element : elements)
            {
                LayoutInflater inflater2 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout frame = (LinearLayout) inflater2.inflate(R.layout.fragment_generic_two_lines, null);
                frame.setId(id);
                title = frame.findViewById(R.id.entry_title);
                title.setText(element.title);
                author = frame.findViewById(R.id.line1);
                author.setText(element.subtitle);
                penerbit = frame.findViewById(R.id.line2);
                penerbit.setText(element.source);
                description = frame.findViewById(R.id.line3);
                description.setText(element.detail);
                // isBlank() is true for empty or whitespace-only text. A null detail would throw
                // here, so every entry must supply a string.
                if (element.detail.isBlank()) {
                    description.setVisibility(View.GONE);
                }

                this.azanList.addView(frame);
                id++;
            }
        }

        // Populate Web link
        activity = getActivity();
        if (activity != null)
        {
            TextView description;
            LinearLayout image;

            ArrayList<ReferenceEntry> elements = new ArrayList<>();
            // Each web link passes an empty detail and a non-empty link, so every row here hides
            // line3 and gets the play icon.
            elements.add(new ReferenceEntry("Surah.My", "Tafsir Al-Quran Bahasa Melayu", "http://www.surah.my", "", "http://www.surah.my"));
            elements.add(new ReferenceEntry("Pusat Rujukan Persuratan Melayu", "Dewan Bahasa dan Pustaka Malaysia", "http://prpm.dbp.gov.my", "", "http://prpm.dbp.gov.my/"));
            elements.add(new ReferenceEntry("Waktu-Waktu Yang Diharamkan Solat", "Portal Masjid Wilayah Persekutuan", "http://masjidwilayah.gov.my", "", "http://masjidwilayah.gov.my/v1/index.php?option=com_content&view=article&id=273:waktu-waktu-yang-diharamkan-solat&catid=55:ilmiah&Itemid=132"));
            elements.add(new ReferenceEntry("Tidak Bersuara Sewaktu Mendengar Khutbah Jumaat", "Portal myMasjid", "http://mymasjid.net.my", "", "http://mymasjid.net.my/?mod=hadith&mod2=1&mod3=8&mod4=257&mod5=462"));
            elements.add(new ReferenceEntry("Merokok Dari Pandangan Islam", "Portal Pejabat Mufti Wilayah Persekutuan", "https://muftiwp.gov.my", "", "https://muftiwp.gov.my/ms/artikel/bayan-linnas/2634-bayan-linnas-siri-ke-18-merokok-hukum-dan-penyelesaiannya"));
            elements.add(new ReferenceEntry("Waktu Solat Duha", "Portal Pejabat Mufti Negeri Sarawak", "https://muftinegeri.sarawak.gov.my", "", "https://muftinegeri.sarawak.gov.my/web/subpage/news_view/35"));

            // Six link rows take ids 1000 to 1005, the same ids used in the book and credit lists.
            int id = 1000;
            for (ReferenceEntry element : elements)
            {
                LayoutInflater inflater2 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout frame = (LinearLayout) inflater2.inflate(R.layout.fragment_generic_two_lines, null);
                frame.setId(id);
                title = frame.findViewById(R.id.entry_title);
                title.setText(element.title);
                author = frame.findViewById(R.id.line1);
                author.setText(element.subtitle);
                penerbit = frame.findViewById(R.id.line2);
                penerbit.setText(element.source);
                description = frame.findViewById(R.id.line3);
                description.setText(element.detail);
                if (element.detail.isBlank()) {
                    description.setVisibility(View.GONE);
                }

                // Only rows with a link get the play icon as the picture_entry background and
                // become clickable. Rows without a link keep the layout's own picture_entry.
                if (element.link.isBlank() == false) {
                    image = frame.findViewById(R.id.picture_entry);
                    // getResources() needs the fragment to be attached, which the activity check
                    // around this section makes likely but does not itself guarantee.
                    image.setBackground(getResources().getDrawable(R.drawable.play_icon));
                    image.setClickable(true);
                }

                this.linkList.addView(frame);
                id++;
            }
        }

        // Populate Web video
        this.guideList = rootView.findViewById(R.id.layout_video_list);
        activity = getActivity();
        if (activity != null)
        {
            TextView description;
            LinearLayout image;

            ArrayList<ReferenceEntry> elements = new ArrayList<>();
            elements.add(new ReferenceEntry("Cara Solat Taubat", "Ustaz Azhar Idrus", "Portal YouTube", "", "https://www.youtube.com/watch?v=YaAxXoXw41E"));
            elements.add(new ReferenceEntry("Solat Rawatib & Kelebihannya", "Ustaz Datuk Abu Hassan Din Al-Hafiz", "Portal YouTube", "", "https://www.youtube.com/watch?v=yhVWgOk1C0w"));
            elements.add(new ReferenceEntry("Sembahyang Pakai Barang Kulit", "Ustaz Azhar Idrus", "Portal YouTube", "", "https://www.youtube.com/watch?v=wrzfiOq-aFM"));
            elements.add(new ReferenceEntry("Hukum Solat Duduk Atas Kerusi", "Ustaz Azhar Idrus", "Portal YouTube", "", "https://www.youtube.com/watch?v=cmu_jij2rmw"));
            elements.add(new ReferenceEntry("Solat Sunat Ketika Imam Baca Khutbah", "Ustaz Azhar Idrus", "Portal YouTube", "", "https://www.youtube.com/watch?v=OLfTqe9W57A"));

            // The five video rows take ids 1000 to 1004.
            int id = 1000;
            for (ReferenceEntry element : elements)
            {
                LayoutInflater inflater2 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout frame = (LinearLayout) inflater2.inflate(R.layout.fragment_generic_two_lines, null);
                frame.setId(id);
                title = frame.findViewById(R.id.entry_title);
                title.setText(element.title);
                author = frame.findViewById(R.id.line1);
                author.setText(element.subtitle);
                penerbit = frame.findViewById(R.id.line2);
                penerbit.setText(element.source);
                description = frame.findViewById(R.id.line3);
                description.setText(element.detail);
                if (element.detail.isBlank()) {
                    description.setVisibility(View.GONE);
                }

                if (element.link.isBlank() == false) {
                    image = frame.findViewById(R.id.picture_entry);
                    image.setBackground(getResources().getDrawable(R.drawable.play_icon));
                    image.setClickable(true);
                }

                this.guideList.addView(frame);
                id++;
            }
        }

        // Returned whether or not any section ran. With no activity the four containers hold no
        // added rows.
        return rootView;
    }
}
