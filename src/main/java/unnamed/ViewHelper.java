/*
 * Static setters for a view's alpha, X scale, Y scale and Y translation. Each one checks
 * ViewPropertyAnimatorWrapper.needsProxy: when it is true, the value goes to the object returned
 * by wrap(view); otherwise, it goes straight to the View through the nested ViewSetter. Both
 * classes have private constructors, so they are used only through their static methods.
 */
package unnamed;

import android.view.View;

public final class ViewHelper
{

	private ViewHelper()
	{
	}

	/**
	 * Calls the View's own setters directly, and is reached only on the branch where needsProxy is
	 * false.
	 */
	static final class ViewSetter
	{

		private ViewSetter()
		{
		}

		static void setAlpha(View view, float alpha)
		{
			view.setAlpha(alpha);
		}

		static void setScaleX(View view, float scaleX)
		{
			view.setScaleX(scaleX);
		}

		static void setScaleY(View view, float scaleY)
		{
			view.setScaleY(scaleY);
		}

		static void setTranslationY(View view, float translationY)
		{
			view.setTranslationY(translationY);
		}
	}

	public static void applyAlpha(View view, float alpha)
	{
		// needsProxy is read again on every call, so the choice of path is made per call rather
		// than once.
		if (ViewPropertyAnimatorWrapper.needsProxy)
		{
			ViewPropertyAnimatorWrapper.wrap(view).setAlpha(alpha);
		} else
		{
			ViewHelper.ViewSetter.setAlpha(view, alpha);
			return;
		}
	}

	public static void applyScaleX(View view, float scaleX)
	{
		if (ViewPropertyAnimatorWrapper.needsProxy)
		{
			ViewPropertyAnimatorWrapper.wrap(view).setScaleX(scaleX);
		} else
		{
			ViewHelper.ViewSetter.setScaleX(view, scaleX);
			return;
		}
	}

	public static void applyScaleY(View view, float scaleY)
	{
		if (ViewPropertyAnimatorWrapper.needsProxy)
		{
			ViewPropertyAnimatorWrapper.wrap(view).setScaleY(scaleY);
		} else
		{
			ViewHelper.ViewSetter.setScaleY(view, scaleY);
			return;
		}
	}

	public static void applyTranslationY(View view, float translationY)
	{
		if (ViewPropertyAnimatorWrapper.needsProxy)
		{
			ViewPropertyAnimatorWrapper.wrap(view).setTranslationY(translationY);
		} else
		{
			ViewHelper.ViewSetter.setTranslationY(view, translationY);
			return;
		}
	}
}
