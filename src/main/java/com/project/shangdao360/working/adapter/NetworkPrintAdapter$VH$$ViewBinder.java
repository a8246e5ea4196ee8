/*
 * Butter Knife binder for NetworkPrintAdapter.VH. bind finds tv_print_name in the source view,
 * casts it to TextView and assigns it to the holder. It returns an unbinder that later nulls that
 * field. The unbinder clears its target after the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.project.shangdao360.working.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.project.shangdao360.R;

public class NetworkPrintAdapter$VH$$ViewBinder<T extends NetworkPrintAdapter.VH> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
      InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      // findRequiredView throws if the id is absent from the view, naming the field in the
      // message.
      view = finder.findRequiredView(source, R.id.tv_print_name, "field 'tv_print_name'");
      target.tv_print_name = finder.castView(view, R.id.tv_print_name, "field 'tv_print_name'");
      return unbinder;
    }

    /**
     * Kept protected so a subclass binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NetworkPrintAdapter.VH> implements Unbinder {
      private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override
      public final void unbind() {
        T target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        this.target = null;
      }

      protected void unbind(T target) {
        target.tv_print_name = null;
      }
    }
  }
