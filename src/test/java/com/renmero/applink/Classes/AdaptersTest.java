package com.renmero.applink.Classes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmero.applink.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each adapter fills its row from its data set; image slots show their placeholder.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private View row(BaseAdapter adapter) {
        View row = adapter.getView(0, null, null);
        // Idling runs the tasks posted to the main thread, so anything the adapter defers is
        // applied before the caller inspects the row.
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    /**
     * Pairs ids[i] with texts[i]; extra texts are ignored, and fewer texts than ids throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void assertTexts(View row, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++)
            assertEquals(texts[i], ((TextView) row.findViewById(ids[i])).getText().toString());
    }

    private static void assertPlaceholder(View row, int id, int drawable) {
        // getCreatedFromResId gives the resource id the drawable was built from, which tells a
        // placeholder apart from a loaded image.
        assertEquals(drawable, shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void newsRowSharesItsTitle() {
        View row = row(new NAdapter(activity, Arrays.asList(new NDataSet("7", "Zambia win", "http://127.0.0.1:1/a.png"))));
        assertTexts(row, new int[]{R.id.newsidd, R.id.titlee}, "7", "Zambia win");
        assertPlaceholder(row, R.id.imageq, R.drawable.fff);

        // The click should start a chooser whose inner intent carries the title, a space, then the
        // store link as EXTRA_TEXT.
        row.findViewById(R.id.shareme).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Zambia win https://play.google.com/store/apps/details?id=com.example.footballnews",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fixtureRow() {
        View row = row(new FAdapter(activity, Arrays.asList(new FDataSet("3", "Nkana", "ZESCO", "2026-12-20"))));
        assertTexts(row, new int[]{R.id.fixtureid, R.id.home_team, R.id.away_team, R.id.date},
                "3", "Nkana", "ZESCO", "2026-12-20");
    }

    @Test
    public void resultRow() {
        View row = row(new RAdapter(activity, Arrays.asList(new RDataSet("4", "Nkana", "ZESCO", "2", "1", "2026-12-13"))));
        assertTexts(row, new int[]{R.id.resultid, R.id.home_team, R.id.away_team, R.id.home_score, R.id.away_score, R.id.date},
                "4", "Nkana", "ZESCO", "2", "1", "2026-12-13");
    }

    @Test
    public void tableRow() {
        // TDataSet has no constructor taking arguments, so its fields are set one by one;
        // setTeamId is inherited, since TDataSet declares none itself.
        TDataSet team = new TDataSet();
        team.setTeamId("9");
        team.Position = "1";
        team.Team = "ZESCO";
        team.Played = "12";
        // The goal difference keeps its sign as text, and the gd view must show +15 unchanged.
        team.Goal_Difference = "+15";
        team.Points = "28";
        team.Image = "http://127.0.0.1:1/zesco.png";
        View row = row(new TAdapter(activity, Arrays.asList(team)));
        assertTexts(row, new int[]{R.id.teamid, R.id.position, R.id.team, R.id.played, R.id.gd, R.id.points},
                "9", "1", "ZESCO", "12", "+15", "28");
        assertPlaceholder(row, R.id.flag, R.drawable.blanks);
    }

    @Test
    public void allFixturesRow() {
        View row = row(new XAdapter(activity, Arrays.asList(new XDataSet("5", "Nkana", "ZESCO", "2026-12-20",
                "http://127.0.0.1:1/n.png", "http://127.0.0.1:1/z.png"))));
        assertTexts(row, new int[]{R.id.fixtureid, R.id.hteam, R.id.ateam, R.id.datte},
                "5", "Nkana", "ZESCO", "2026-12-20");
        assertPlaceholder(row, R.id.flag, R.drawable.blanks);
        assertPlaceholder(row, R.id.flag2, R.drawable.blanks);
    }

    @Test
    public void allResultsRow() {
        View row = row(new ZAdapter(activity, Arrays.asList(new ZDataSet("6", "Nkana", "ZESCO", "2", "1", "2026-12-13",
                "http://127.0.0.1:1/n.png", "http://127.0.0.1:1/z.png"))));
        assertTexts(row, new int[]{R.id.resultid, R.id.hteam, R.id.ateam, R.id.hscore, R.id.ascore, R.id.datte},
                "6", "Nkana", "ZESCO", "2", "1", "2026-12-13");
        assertPlaceholder(row, R.id.flag, R.drawable.blanks);
        assertPlaceholder(row, R.id.flag2, R.drawable.blanks);
    }
}
