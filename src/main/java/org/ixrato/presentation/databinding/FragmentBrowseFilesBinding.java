/*
 * Binds the browse-files screen, which mixes plain views with five nested bindings for included
 * layouts. bind finds each included layout's root by ID and passes it to that layout's own binding
 * class, looks up the swipe refresh layout and the bottom toolbar directly, and reuses the root
 * itself as the sliding coordinator layout. Both inflate overloads go through bind, and a missing
 * ID ends in a NullPointerException that names it. The resulting fields are final and set once by
 * the private constructor.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixrato.presentation.R;
import org.ixrato.presentation.ui.layout.BottomToolbarLayout;
import org.ixrato.presentation.ui.layout.SlidingCoordinatorLayout;

public final class FragmentBrowseFilesBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  /**
   * Each nested binding field wraps the root of an included layout and gives access to that
   * layout's own children.
   */
  @NonNull
  public final ViewBrowsesFilesExtraTextAndButtonBinding chooseLocationLayout;

  @NonNull
  public final ViewCalombaDriveVaultBinding driveVault;

  @NonNull
  public final FloatingActionButtonLayoutBinding floatingActionButton;

  @NonNull
  public final RecyclerViewLayoutBinding recyclerViewLayout;

  @NonNull
  public final ViewEmptyFolderBinding rlViewEmptyFolder;

  /**
   * Never looked up by ID: bind assigns the root here, so this field cannot be missing and is the
   * same view that getRoot returns.
   */
  @NonNull
  public final SlidingCoordinatorLayout slidingCoordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BottomToolbarLayout toolbarBottom;

  private FragmentBrowseFilesBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull ViewBrowsesFilesExtraTextAndButtonBinding chooseLocationLayout,
      @NonNull ViewCalombaDriveVaultBinding driveVault,
      @NonNull FloatingActionButtonLayoutBinding floatingActionButton,
      @NonNull RecyclerViewLayoutBinding recyclerViewLayout,
      @NonNull ViewEmptyFolderBinding rlViewEmptyFolder,
      @NonNull SlidingCoordinatorLayout slidingCoordinatorLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull BottomToolbarLayout toolbarBottom) {
    this.rootView = rootView;
    this.chooseLocationLayout = chooseLocationLayout;
    this.driveVault = driveVault;
    this.floatingActionButton = floatingActionButton;
    this.recyclerViewLayout = recyclerViewLayout;
    this.rlViewEmptyFolder = rlViewEmptyFolder;
    this.slidingCoordinatorLayout = slidingCoordinatorLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBottom = toolbarBottom;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached yet, so the root is returned even
    // when a parent is given; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_browse_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseFilesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is written before each lookup, so after a break it still names the first view that was
    // not found.
    missingId: {
      id = R.id.choose_location_layout;
      View chooseLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLocationLayout == null) {
        break missingId;
      }
      // The included layout's root is found in this layout first, then its own bind resolves the
      // children inside it; if the include's root is absent, the error reports
      // choose_location_layout.
      ViewBrowsesFilesExtraTextAndButtonBinding binding_chooseLocationLayout = ViewBrowsesFilesExtraTextAndButtonBinding.bind(chooseLocationLayout);

      id = R.id.drive_vault;
      View driveVault = ViewBindings.findChildViewById(rootView, id);
      if (driveVault == null) {
        break missingId;
      }
      ViewCalombaDriveVaultBinding binding_driveVault = ViewCalombaDriveVaultBinding.bind(driveVault);

      id = R.id.floating_action_button;
      View floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }
      FloatingActionButtonLayoutBinding binding_floatingActionButton = FloatingActionButtonLayoutBinding.bind(floatingActionButton);

      id = R.id.recycler_view_layout;
      View recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
        break missingId;
      }
      RecyclerViewLayoutBinding binding_recyclerViewLayout = RecyclerViewLayoutBinding.bind(recyclerViewLayout);

      id = R.id.rl_view_empty_folder;
      View rlViewEmptyFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlViewEmptyFolder == null) {
        break missingId;
      }
      ViewEmptyFolderBinding binding_rlViewEmptyFolder = ViewEmptyFolderBinding.bind(rlViewEmptyFolder);

      // This cast runs after the five include lookups but before the swipe refresh and toolbar
      // lookups. If all includes exist but the root is not a SlidingCoordinatorLayout, a
      // ClassCastException is thrown here even when swipe_refresh_layout or toolbar_bottom is also
      // missing.
      SlidingCoordinatorLayout slidingCoordinatorLayout = (SlidingCoordinatorLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      // The generic lookup result is assigned as BottomToolbarLayout, so a view of another type
      // under this ID fails with ClassCastException at this line rather than taking the
      // missing-view path.
      BottomToolbarLayout toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as slidingCoordinatorLayout.
      return new FragmentBrowseFilesBinding((SlidingCoordinatorLayout) rootView,
          binding_chooseLocationLayout, binding_driveVault, binding_floatingActionButton,
          binding_recyclerViewLayout, binding_rlViewEmptyFolder, slidingCoordinatorLayout,
          swipeRefreshLayout, toolbarBottom);
    }
    // Reached only through a break; converts the stored integer ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
