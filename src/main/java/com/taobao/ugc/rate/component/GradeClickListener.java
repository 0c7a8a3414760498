/*
 * Makes the grade options inside a GradeComponent's container act as a single-choice group: a
 * click checks the clicked GradeView, unchecks every other GradeView and stores the chosen
 * option's value back on the component.
 */
package com.taobao.ugc.rate.component;

import android.view.View;

import com.taobao.ugc.rate.widget.GradeView;

class GradeClickListener implements View.OnClickListener {

    final GradeComponent this$0;

    GradeClickListener(GradeComponent gradecomponent)
    {
        this$0 = gradecomponent;
    }

    @Override
    public void onClick(View view)
    {
        int i = this$0.container.getChildCount();
        for(int j = 0; j < i; j++)
        {
            View childView = this$0.container.getChildAt(j);
            // Children are matched by view id, so each GradeView needs a distinct id; children
            // that are not GradeView are left alone.
            if(childView.getId() != view.getId())
            {
                if(childView instanceof GradeView)
                    ((GradeView)childView).setChecked(false);
            } else
            if(childView instanceof GradeView)
            {
                ((GradeView)childView).setChecked(true);
                // selectedValue changes only when the clicked child is a GradeView.
                this$0.selectedValue = ((GradeView)childView).getOption().value;
            }
        }

    }

}
