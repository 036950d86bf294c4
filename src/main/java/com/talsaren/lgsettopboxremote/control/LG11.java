/*
 * Builds a remote-control screen. It inflates the set-top-box layout and collects the IR service,
 * the application context and the host activity. These go to a Redundant helper and to one
 * ClickListener for each on-screen button. Every listener gets the same numeric argument 37800,
 * the shared IR manager, the activity and a flag, plus its own view id and its own comma-separated
 * string of numbers. The flag comes from the host activity's simple class name and must be set
 * before the listeners are built, because each listener receives its value when it is constructed.
 */
package com.talsaren.lgsettopboxremote.control;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class LG11 extends Fragment {

    /**
     * Root of the inflated layout; every button lookup below searches inside it, and onCreateView
     * returns it to the fragment framework.
     */
    View view;

    /**
     * Looked up again on each onCreateView, so a recreated view hands the current service object
     * to its new listeners.
     */
    private ConsumerIrManager irManager;

    /**
     * Application-wide context rather than the activity itself; each listener receives this
     * separately from the activity reference.
     */
    Context context;

    /**
     * Simple class name of the host activity, compared against a literal below to set mBoolean.
     */
    String activityName;
    int x = 0;
    /**
     * Starts false and is only ever set to true in this class, so once a host named
     * ActivityFragment has set it, it stays true for this fragment instance even if the view is
     * recreated.
     */
    Boolean mBoolean = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so inflate returns the layout's own root rather than the
        // container; the fragment framework attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_lg_set_topbox, container, false);

        // getActivity is used during onCreateView, while the fragment is attached to its host; the
        // cast is needed because getSystemService returns Object.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

        // Going through the base context to the application context gives a context whose lifetime
        // is the application's, not this activity's.
        context = getActivity().getBaseContext().getApplicationContext();

        // getSimpleName drops the package, so a host class com.example.ActivityFragment yields
        // just "ActivityFragment", which is the form the check below expects.
        activityName = getActivity().getClass().getSimpleName();

        // Captured once so the helper and every listener below receive the same activity
        // reference.
        FragmentActivity activity = getActivity();

        // Runs with the freshly inflated view before any button listener is attached; it does not
        // receive mBoolean, so it is unaffected by the check that follows.
        new Redundant(view, activityName, this, activity).multiUsage();

        // Exact, case-sensitive match on the simple name. For example, a host class named
        // ActivityFragment sets the flag to true, while a subclass named MainActivityFragment
        // leaves it false.
        if (activityName.equals("ActivityFragment")) {
            mBoolean = true;
        }

        // findViewById returns null for an id that is not in fragment_lg_set_topbox, and
        // setOnClickListener would then throw NullPointerException. mBoolean is read here, at
        // construction, and Boolean is immutable, so a later reassignment of the field would not
        // reach a listener that has already been built.
        view.findViewById(R.id.Mute).setOnClickListener(
                new ClickListener(view, context, R.id.Mute, 37800,
                        "8762, 4368, 572, 520, 572, 520, 572, 1638, 572, 494, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 546, 1638, 572, 520, 572, 1612, 546, 1638, 572, 1638, 572, 1638, 572, 1612, 572, 520, 572, 520, 572, 1638, 546, 1638, 572, 520, 546, 520, 572, 520, 572, 520, 572, 1638, 572, 1638, 546, 520, 572, 520, 572, 1612, 572, 1638, 546, 1638, 572, 1638, 572, 39130, 8788, 2158, 572, 78000",
                        irManager, activity, mBoolean));

        // The number string is passed through unchanged as an opaque literal, so changing what one
        // button sends means editing only that button's literal; the id, the 37800 argument and
        // the shared objects stay the same.
        view.findViewById(R.id.Menu).setOnClickListener(
                new ClickListener(view, context, R.id.Menu, 37800,
                        "8762, 4368, 572, 520, 572, 520, 572, 1638, 572, 520, 546, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1638, 572, 520, 572, 1612, 546, 1638, 572, 1638, 572, 1638, 572, 1612, 546, 520, 572, 520, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 1638, 572, 1638, 546, 520, 572, 1638, 572, 1612, 546, 1638, 572, 520, 572, 1638, 572, 39130, 8788, 2184, 572, 78000",
                        irManager, activity, mBoolean));

        // Each listener is bound to exactly one view, and the id it receives is the same id it is
        // attached to, so the two must be kept in step when a button is renamed or moved.
        view.findViewById(R.id.Select).setOnClickListener(
                new ClickListener(view, context, R.id.Select, 37800,
                        "8762, 4368, 572, 520, 572, 520, 572, 1638, 572, 520, 572, 520, 546, 520, 572, 520, 572, 520, 572, 1638, 572, 1638, 572, 520, 572, 1612, 546, 1664, 572, 1638, 572, 1638, 572, 1638, 572, 1612, 546, 520, 572, 520, 572, 1638, 546, 1612, 546, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1638, 572, 520, 572, 520, 572, 1612, 546, 1638, 572, 1638, 572, 39130, 8788, 2158, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.Navigate_Down).setOnClickListener(
                new ClickListener(view, context, R.id.Navigate_Down, 37800,
                        "8762, 4368, 572, 520, 572, 520, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 546, 546, 572, 1612, 546, 1638, 572, 520, 572, 1664, 572, 1612, 572, 1664, 572, 1638, 572, 1638, 546, 1612, 572, 1638, 546, 520, 572, 1638, 572, 520, 572, 520, 572, 494, 572, 520, 572, 520, 572, 520, 572, 1638, 546, 520, 572, 1638, 572, 1612, 546, 1638, 572, 1638, 572, 39130, 8788, 2158, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.Channel_Up).setOnClickListener(
                new ClickListener(view, context, R.id.Channel_Up, 37800,
                        "8762, 4368, 572, 520, 572, 520, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 546, 546, 572, 1612, 546, 1638, 572, 520, 572, 1664, 572, 1612, 572, 1664, 572, 1638, 572, 1638, 546, 1612, 572, 1638, 546, 520, 572, 1638, 572, 520, 572, 520, 572, 494, 572, 520, 572, 520, 572, 520, 572, 1638, 546, 520, 572, 1638, 572, 1612, 546, 1638, 572, 1638, 572, 39130, 8788, 2158, 572, 78000",
                        irManager, activity, mBoolean));

        // The digit buttons are wired in no numeric order; that is harmless because each call
        // touches a different view and no listener depends on another.
        view.findViewById(R.id.three).setOnClickListener(
                new ClickListener(view, context, R.id.three, 37800,
                        "8788, 4342, 572, 520, 572, 520, 572, 1638, 546, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 546, 1664, 572, 520, 572, 1638, 572, 1612, 572, 1664, 572, 1638, 572, 1664, 546, 1612, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 546, 1638, 572, 1638, 572, 1638, 546, 1638, 572, 1638, 572, 39130, 8788, 2158, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.zero).setOnClickListener(
                new ClickListener(view, context, R.id.zero, 37800,
                        "8788, 4342, 572, 520, 572, 520, 572, 1638, 546, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1638, 572, 520, 572, 1664, 546, 1612, 546, 1638, 572, 1638, 572, 1638, 546, 520, 572, 520, 572, 494, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1664, 572, 1638, 572, 1612, 546, 1638, 572, 1664, 572, 1638, 572, 1612, 572, 1664, 572, 39156, 8762, 2184, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.Navigate_Right).setOnClickListener(
                new ClickListener(view, context, R.id.Navigate_Right, 37800,
                        "8788, 4342, 572, 520, 572, 520, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 572, 1638, 546, 520, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1638, 572, 1612, 546, 520, 572, 520, 572, 520, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 546, 1638, 572, 1638, 572, 520, 572, 1638, 572, 1638, 572, 1638, 572, 39130, 8788, 2158, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.Exit).setOnClickListener(
                new ClickListener(view, context, R.id.Exit, 37800,
                        "8788, 4368, 572, 494, 572, 520, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 520, 1664, 572, 520, 572, 1664, 572, 1638, 572, 1612, 546, 1638, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 1612, 546, 1638, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1638, 572, 1638, 546, 520, 572, 520, 572, 1664, 572, 1612, 572, 1638, 572, 39156, 8762, 2210, 572, 78000",
                        irManager, activity, mBoolean));

        // Every listener is a separate instance, so changing one button's arguments affects only
        // that button.
        view.findViewById(R.id.four).setOnClickListener(
                new ClickListener(view, context, R.id.four, 37800,
                        "8788, 4368, 572, 494, 572, 520, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 546, 1638, 572, 520, 572, 1638, 546, 1638, 572, 1612, 572, 1638, 546, 1638, 572, 520, 572, 520, 572, 1612, 546, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 546, 1664, 546, 520, 572, 1638, 572, 1664, 572, 1638, 572, 1612, 546, 1638, 572, 39156, 8762, 2210, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.two).setOnClickListener(
                new ClickListener(view, context, R.id.two, 37800,
                        "8788, 4368, 572, 494, 572, 520, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1612, 546, 520, 572, 1664, 572, 1638, 572, 1612, 546, 1638, 572, 1638, 546, 520, 572, 1638, 572, 494, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 520, 572, 1612, 546, 1638, 572, 1638, 572, 1638, 572, 1612, 572, 1638, 572, 39156, 8762, 2184, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.six).setOnClickListener(
                new ClickListener(view, context, R.id.six, 37800,
                        "8788, 4368, 572, 494, 572, 520, 572, 1664, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 546, 1638, 546, 520, 572, 1638, 546, 1638, 572, 1612, 546, 1638, 572, 1638, 572, 520, 572, 1638, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 546, 520, 546, 520, 572, 1638, 546, 1638, 572, 1638, 572, 1612, 572, 1638, 572, 39156, 8762, 2210, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.eight).setOnClickListener(
                new ClickListener(view, context, R.id.eight, 37800,
                        "8788, 4368, 572, 520, 572, 520, 546, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1664, 572, 1612, 546, 520, 572, 1638, 572, 1638, 572, 1612, 572, 1664, 572, 1638, 546, 520, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1664, 572, 1612, 546, 520, 572, 1638, 546, 1638, 572, 1638, 546, 1638, 572, 39156, 8762, 2184, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.Navigate_Left).setOnClickListener(
                new ClickListener(view, context, R.id.Navigate_Left, 37800,
                        "8788, 4368, 572, 520, 572, 520, 572, 1612, 546, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 546, 1612, 546, 520, 572, 1638, 572, 1638, 572, 1638, 572, 1612, 546, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 546, 520, 572, 520, 572, 520, 572, 1638, 572, 1638, 546, 1638, 546, 1638, 572, 520, 572, 1638, 546, 1638, 572, 1612, 546, 39156, 8762, 2184, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.seven).setOnClickListener(
                new ClickListener(view, context, R.id.seven, 37800,
                        "8788, 4368, 572, 520, 572, 520, 572, 1612, 546, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1612, 546, 520, 572, 1638, 572, 1638, 572, 1638, 572, 1612, 546, 1664, 572, 1638, 572, 1638, 572, 1612, 546, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 546, 1638, 572, 1638, 572, 1638, 546, 1612, 572, 39156, 8788, 2158, 572, 78000",
                        irManager, activity, mBoolean));

        // Like every other button here, this one gets no special handling: it is wired the same
        // way as the rest, with only its id and string differing.
        view.findViewById(R.id.Power).setOnClickListener(
                new ClickListener(view, context, R.id.Power, 37800,
                        "8788, 4368, 572, 520, 572, 520, 572, 1612, 546, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1612, 546, 520, 572, 1664, 572, 1638, 572, 1638, 572, 1612, 546, 1664, 572, 1664, 572, 520, 572, 1638, 572, 1664, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 494, 572, 520, 572, 1638, 546, 1638, 572, 1638, 572, 1612, 572, 39156, 8762, 2210, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.Volume_Up).setOnClickListener(
                new ClickListener(view, context, R.id.Volume_Up, 37800,
                        "8788, 4368, 572, 520, 572, 520, 572, 1612, 546, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1638, 546, 520, 546, 1638, 572, 1638, 572, 1638, 572, 1612, 572, 1638, 546, 520, 572, 1638, 572, 520, 572, 1638, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 520, 572, 1612, 546, 520, 572, 520, 572, 1638, 572, 1664, 572, 1638, 572, 39130, 8788, 2158, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.five).setOnClickListener(
                new ClickListener(view, context, R.id.five, 37800,
                        "8788, 4368, 572, 520, 572, 520, 572, 1612, 546, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1638, 572, 520, 572, 1638, 546, 1664, 572, 1638, 572, 1612, 546, 1638, 572, 1638, 572, 520, 572, 1638, 572, 494, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 546, 520, 572, 1638, 546, 1638, 572, 1638, 546, 1638, 572, 1612, 546, 39156, 8788, 2158, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.Channel_Down).setOnClickListener(
                new ClickListener(view, context, R.id.Channel_Down, 37800,
                        "8788, 4368, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1612, 546, 520, 572, 1638, 546, 1638, 572, 1638, 546, 1612, 572, 1638, 572, 520, 572, 1638, 572, 520, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 520, 572, 1612, 546, 520, 572, 1664, 572, 1638, 572, 1638, 572, 1612, 572, 39156, 8762, 2184, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.Navigate_Up).setOnClickListener(
                new ClickListener(view, context, R.id.Navigate_Up, 37800,
                        "8788, 4368, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1612, 546, 520, 572, 1638, 546, 1638, 572, 1638, 546, 1612, 572, 1638, 572, 520, 572, 1638, 572, 520, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 520, 572, 1612, 546, 520, 572, 1664, 572, 1638, 572, 1638, 572, 1612, 572, 39156, 8762, 2184, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.nine).setOnClickListener(
                new ClickListener(view, context, R.id.nine, 37800,
                        "8788, 4368, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1638, 572, 520, 572, 1612, 546, 1638, 546, 1638, 572, 1612, 572, 1638, 572, 1638, 572, 520, 572, 520, 572, 1638, 546, 494, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1638, 572, 520, 572, 1612, 546, 1638, 572, 1638, 572, 1638, 546, 39130, 8788, 2158, 572, 78000",
                        irManager, activity, mBoolean));

        view.findViewById(R.id.Volume_Down).setOnClickListener(
                new ClickListener(view, context, R.id.Volume_Down, 37800,
                        "8788, 4368, 572, 520, 572, 520, 572, 1612, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1664, 572, 1638, 572, 520, 572, 1638, 546, 1638, 572, 1638, 546, 1638, 572, 1638, 572, 1638, 546, 1612, 546, 520, 572, 1638, 572, 1638, 546, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1612, 546, 520, 572, 520, 572, 1638, 572, 1638, 572, 1612, 546, 39156, 8762, 2184, 572, 78000",
                        irManager, activity, mBoolean));

        // This is the last listener wired before the view is returned, so every button has its
        // handler before the fragment is shown.
        view.findViewById(R.id.one).setOnClickListener(
                new ClickListener(view, context, R.id.one, 37800,
                        "8788, 4368, 572, 520, 572, 520, 572, 1638, 572, 520, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1638, 572, 1612, 572, 520, 572, 1638, 572, 1638, 572, 1638, 546, 1612, 572, 1638, 546, 1638, 546, 520, 572, 520, 572, 520, 572, 494, 572, 520, 572, 520, 572, 520, 572, 520, 572, 1664, 572, 1638, 572, 1612, 546, 1638, 572, 1638, 572, 1638, 572, 1612, 546, 39156, 8762, 2184, 572, 78000",
                        irManager, activity, mBoolean));

        // A new view and a new set of listeners are produced on every call, so the old view's
        // listeners are dropped along with it when the view is recreated.
        return view;
    }
}
