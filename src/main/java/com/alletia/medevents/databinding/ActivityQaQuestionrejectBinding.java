/*
 * Declares the view handles of the question-reject layout and the static factories that inflate or
 * bind R.layout.activity_qa_questionreject. The handles are an MEEditText, a send button with its
 * SProgressBar and RelativeLayout wrapper, and the included toolbar binding.
 * ActivityQaQuestionrejectBindingImpl supplies the views through the protected constructor. Each
 * inflate or bind variant without a component argument delegates to the one that takes
 * DataBindingUtil.getDefaultComponent().
 */
package com.alletia.medevents.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public abstract class ActivityQaQuestionrejectBinding extends ViewDataBinding {
    public final com.alletia.bievents.objects.views.MEButton button;
    public final com.alletia.sbaseobjects.views.SProgressBar buttonProgress;
    public final com.alletia.bievents.objects.views.MEEditText motiu;
    public final android.widget.RelativeLayout relativeSendbutton;
    public final com.alletia.medevents.databinding.ToolbarBinding toolbar;

    protected ActivityQaQuestionrejectBinding(Object bindingComponent, View root, int localFieldCount, com.alletia.bievents.objects.views.MEButton button, com.alletia.sbaseobjects.views.SProgressBar buttonProgress, com.alletia.bievents.objects.views.MEEditText motiu, android.widget.RelativeLayout relativeSendbutton, com.alletia.medevents.databinding.ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.buttonProgress = buttonProgress;
        this.motiu = motiu;
        this.relativeSendbutton = relativeSendbutton;
        this.toolbar = toolbar;
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.toolbar);
    }

    public static ActivityQaQuestionrejectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQaQuestionrejectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal is given this class's own layout,
        // activity_qa_questionreject.
        return (ActivityQaQuestionrejectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_qa_questionreject, root, attachToRoot, bindingComponent);
    }

    public static ActivityQaQuestionrejectBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQaQuestionrejectBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is not attached to any
        // view group.
        return (ActivityQaQuestionrejectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_qa_questionreject, null, false, bindingComponent);
    }

    public static ActivityQaQuestionrejectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQaQuestionrejectBinding bind(View view, Object bindingComponent) {
        // Looks up the binding for an already inflated view under the activity_qa_questionreject
        // layout id; the result is cast to this type.
        return (ActivityQaQuestionrejectBinding)bind(bindingComponent, view, R.layout.activity_qa_questionreject);
    }
}
