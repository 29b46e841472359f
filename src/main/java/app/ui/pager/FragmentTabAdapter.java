package app.ui.pager;

import androidx.fragment.app.Fragment;

import b.k.a.j;
import b.k.a.q;

import java.util.ArrayList;

/**
 * Tab adapter backed by two parallel lists, one fragment and one title for each tab.
 */
public class FragmentTabAdapter extends q {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are matched to fragments by index, so the two lists must stay the same length.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    public FragmentTabAdapter(j fm) {
        super(fm);
    }


    @Override
    public int c() {
        return fragments.size();
    }
}
