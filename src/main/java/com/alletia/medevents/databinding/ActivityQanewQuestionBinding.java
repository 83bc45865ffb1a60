/*
 * Exposes the views of the new-question layout and the included toolbar binding. The views are a
 * question MEEditText, a target METextView, an anonymous row with its MESwitch, a send button with
 * its wrapper and ProgressBar, and a ScrollView. Static factories inflate or bind
 * R.layout.activity_qanew_question. The protected constructor stores the views it is given and
 * registers the toolbar as a child binding. ActivityQanewQuestionBindingImpl is the subclass that
 * supplies them.
 */
package com.alletia.medevents.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public abstract class ActivityQanewQuestionBinding extends ViewDataBinding {
    public final android.widget.LinearLayout anonymous;
    public final com.alletia.bievents.objects.views.MESwitch isAnonymous;
    public final android.widget.ProgressBar progress;
    public final com.alletia.bievents.objects.views.MEEditText question;
    public final android.widget.ScrollView scroll;
    public final com.alletia.bievents.objects.views.MEButton send;
    public final android.widget.RelativeLayout sendLayout;
    public final com.alletia.bievents.objects.views.METextView target;
    public final com.alletia.medevents.databinding.ToolbarBinding toolbar;

    protected ActivityQanewQuestionBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout anonymous, com.alletia.bievents.objects.views.MESwitch isAnonymous, android.widget.ProgressBar progress, com.alletia.bievents.objects.views.MEEditText question, android.widget.ScrollView scroll, com.alletia.bievents.objects.views.MEButton send, android.widget.RelativeLayout sendLayout, com.alletia.bievents.objects.views.METextView target, com.alletia.medevents.databinding.ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.anonymous = anonymous;
        this.isAnonymous = isAnonymous;
        this.progress = progress;
        this.question = question;
        this.scroll = scroll;
        this.send = send;
        this.sendLayout = sendLayout;
        this.target = target;
        this.toolbar = toolbar;
        // The toolbar binding becomes a child of this binding, registered after every field is
        // assigned.
        setContainedBinding(this.toolbar);
    }

    public static ActivityQanewQuestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQanewQuestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal is given activity_qanew_question, the layout this
        // class is declared for.
        return (ActivityQanewQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_qanew_question, root, attachToRoot, bindingComponent);
    }

    public static ActivityQanewQuestionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQanewQuestionBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent and attachToRoot false leave the returned root detached.
        return (ActivityQanewQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_qanew_question, null, false, bindingComponent);
    }

    public static ActivityQanewQuestionBinding bind(View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQanewQuestionBinding bind(View view, Object bindingComponent) {
        // Looks up the binding under the activity_qanew_question layout id and casts the result to
        // this type.
        return (ActivityQanewQuestionBinding)bind(bindingComponent, view, R.layout.activity_qanew_question);
    }
}
