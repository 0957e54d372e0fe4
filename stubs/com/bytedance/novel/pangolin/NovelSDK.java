/* Stand-in for the novel SDK (com.bytedance.novel.pangolin), which cannot be had here: called members only. */
package com.bytedance.novel.pangolin;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * b.a(docker, application) initialises it; every other call needs that first. The pages it opens
 * are kept, as {id, kind}, in its reading history, which is also its novel list; its views and its
 * fragment are plain views naming what they are.
 */
public final class NovelSDK {
    public static final NovelSDK b = new NovelSDK();

    public PangolinDocker docker;
    private final List<String[]> history = new ArrayList<>();

    public synchronized void a(PangolinDocker docker, Application application) {
        this.docker = docker;
    }

    private void checkInit() {
        if (docker == null) {
            throw new IllegalStateException("NovelSDK is not initialised");
        }
    }

    public View createView(Context context, String kind) {
        checkInit();
        TextView view = new TextView(context);
        view.setText("novel " + kind);
        return view;
    }

    public void prepare(Context context) {
        checkInit();
    }

    public synchronized void openPage(String id, String kind) {
        checkInit();
        closePage(id);
        history.add(new String[]{id, kind});
    }

    public synchronized void closePage(String id) {
        history.removeIf(page -> page[0].equals(id));
    }

    public synchronized List<String[]> getHistory() {
        checkInit();
        return new ArrayList<>(history);
    }

    public Fragment getFragment() {
        checkInit();
        return new NovelFragment();
    }

    public synchronized void release() {
        history.clear();
    }

    public static class NovelFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("novel reader");
            view.setGravity(Gravity.CENTER);
            return view;
        }
    }
}
