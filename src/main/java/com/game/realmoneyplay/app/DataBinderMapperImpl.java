/*
 * Maps layout resource ids to binding constructors. A static block fills two SparseArrays keyed by
 * layout id, one holding the layout's name and one holding its constructor. getDataBinder checks
 * the root view's tag against the name before it calls the constructor, and getLayoutId runs the
 * same lookup backwards from a tag. Both arrays are filled once, when the class loads, and are
 * only read after that.
 */
package com.game.realmoneyplay.app;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.realmoneyplay.app.databinding.ActivityMainBindingImpl;
import com.game.realmoneyplay.app.databinding.ActivityRecordBindingImpl;
import com.game.realmoneyplay.app.databinding.ActivitySplashBindingImpl;
import com.game.realmoneyplay.app.databinding.ActivityTaskBindingImpl;
import com.game.realmoneyplay.app.databinding.ActivityTurntableBindingImpl;
import com.game.realmoneyplay.app.databinding.ActivityVideoBindingImpl;
import com.game.realmoneyplay.app.databinding.DialogCurrencyBindingImpl;
import com.game.realmoneyplay.app.databinding.DialogMoneyBindingImpl;
import com.game.realmoneyplay.app.databinding.FragmentExchangeBindingImpl;
import com.game.realmoneyplay.app.databinding.FragmentFriendBindingImpl;
import com.game.realmoneyplay.app.databinding.FragmentHomeBindingImpl;
import com.game.realmoneyplay.app.databinding.FragmentProgressBindingImpl;

import java.util.function.BiFunction;

/**
 * The app's data binding mapper: a layout whose root carries the tag layout/<name>_0 gets its
 * *BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout id to its layout name, the stem of the expected tag layout/<name>_0.
     */
    private static final SparseArray<String> NAMES = new SparseArray<>();
    /**
     * Maps each layout id to a constructor taking the component and the root view. It always has
     * the same keys as NAMES, because put writes to both.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDERS = new SparseArray<>();

    static {
        // Each name must match its layout file, since the tag check is built from it. A binding
        // layout without a line here makes getDataBinder return null.
        put(R.layout.activity_main, "activity_main", ActivityMainBindingImpl::new);
        put(R.layout.activity_record, "activity_record", ActivityRecordBindingImpl::new);
        put(R.layout.activity_splash, "activity_splash", ActivitySplashBindingImpl::new);
        put(R.layout.activity_task, "activity_task", ActivityTaskBindingImpl::new);
        put(R.layout.activity_turntable, "activity_turntable", ActivityTurntableBindingImpl::new);
        put(R.layout.activity_video, "activity_video", ActivityVideoBindingImpl::new);
        put(R.layout.fragment_home, "fragment_home", FragmentHomeBindingImpl::new);
        put(R.layout.fragment_progress, "fragment_progress", FragmentProgressBindingImpl::new);
        put(R.layout.fragment_friend, "fragment_friend", FragmentFriendBindingImpl::new);
        put(R.layout.fragment_exchange, "fragment_exchange", FragmentExchangeBindingImpl::new);
        put(R.layout.dialog_money, "dialog_money", DialogMoneyBindingImpl::new);
        put(R.layout.dialog_currency, "dialog_currency", DialogCurrencyBindingImpl::new);
    }

    private static void put(int layoutId, String name,
                            BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
        NAMES.put(layoutId, name);
        BINDERS.put(layoutId, binder);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = NAMES.get(layoutId);
        // Returns null for layout ids this mapper does not know, so the merged mapper can try its
        // other mappers.
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        // For fragment_home, the root's tag must equal layout/fragment_home_0. A null tag or any
        // other tag throws, and the message names both the layout and the tag received.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // BINDERS has an entry wherever NAMES does, so this get never returns null once the name
        // is found.
        return BINDERS.get(layoutId).apply(component, view);
    }

    /** No layout of the app has a merge root, so none binds from several views. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Scans the twelve names in order, and the first one whose built tag equals the argument
        // gives the layout id.
        for (int i = 0; i < NAMES.size(); i++) {
            if (("layout/" + NAMES.valueAt(i) + "_0").equals(tag)) {
                return NAMES.keyAt(i);
            }
        }
        // Returns 0 when nothing matches, which includes a null tag.
        return 0;
    }

    /** Ids as the binding classes use them: 0 for all properties, 1 for the click listener. */
    @Override
    public String convertBrIdToString(int localId) {
        // Any other id maps to null.
        return localId == 0 ? "_all" : localId == 1 ? "clickListener" : null;
    }
}
