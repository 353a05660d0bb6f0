/*
 * Fills the five view fields of InformationView from a source view. bind looks up each id as
 * required. The info_content view is stored as-is, while the image, title, details and action
 * button are cast to their widget types. unbind nulls all five fields, and after that
 * InformationView's setters skip their work through their null checks.
 */
package net.galveren.devcamera.library.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.ButterFork;

import net.galveren.devcamera.library.R;

public class InformationView$$ViewBinder<T extends InformationView> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    // No cast is needed here because the target field is a plain View.
    view = (View) finder.findRequiredView(source, R.id.info_content, "field 'view'");
    target.view = view;
    view = (View) finder.findRequiredView(source, R.id.info_image, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.info_image, "field 'imageView'");
    view = (View) finder.findRequiredView(source, R.id.info_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.info_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.info_details, "field 'details'");
    target.details = (TextView) finder.castView(view, R.id.info_details, "field 'details'");
    view = (View) finder.findRequiredView(source, R.id.info_action_button, "field 'actionButton'");
    target.actionButton = (Button) finder.castView(view, R.id.info_action_button, "field 'actionButton'");
  }

  /**
   * Cleared fields make getActionButton return null from then on.
   */
  @Override public void unbind(final T target) {
    target.view = null;
    target.imageView = null;
    target.title = null;
    target.details = null;
    target.actionButton = null;
  }
}
