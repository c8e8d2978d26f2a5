/*
 * Builds the app's Dagger component tree. There is one root singleton component and seven
 * subcomponents, each tied to an Android lifecycle scope. The chain runs from SingletonC to
 * ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and ViewModelC, from
 * ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. A parent reaches a
 * child only through a small builder module that lists the child under subcomponents and binds the
 * child's Builder to the matching Hilt builder interface. Each component implements the injector
 * interfaces of the Android classes it serves, which is how an activity, fragment or view gets its
 * members-injection method.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist;

import com.tordazo.movies.di.MoviesModule;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.di.DbModule;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.model.AdapterViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.ActivityViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.EdiTextFullEmailActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.EditTextFullScreenActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.FavActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.FeedBackMenuActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.FeedbackActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.HomeActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.InfoActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.InstructionActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.LanguageActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.MainActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.MediaActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.MenuActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.SplashActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.SportActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.TutorialActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.MoviesActivityViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.MoviesActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.MovieDetailsFragment_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.MovieDetailsViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.favorites.FavoritesFragment_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.favorites.FavoritesViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.MoviesFragment_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.MoviesViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.search.SearchMoviesFragment_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.search.SearchMoviesViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.onboarding.OnboardingActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.PremiumViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.inapp.PremActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.PremiumOnboardingActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.PremiumOnboardingViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.fragments.MediaListFragment_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.fragments.PlaylistFragment_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.intro.IntroActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.MainViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.favfragment.FavoriteFragment_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.favfragment.FavoriteViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.homefragment.HomeFragment_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.homefragment.HomeViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile.PeekFileViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player.PlayerActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player.PlayerViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recordings.RecordingPlayerActivity_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recordings.RecordingPlayerViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recordings.RecordingViewModel_HiltModules;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recordings.RecordingsFragment_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.view.PremiumButton_GeneratedInjector;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.filedownloader.FileDownloaderFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The private constructor keeps this class from being instantiated, since it only groups the
   * nested component and module types.
   */
  private App_HiltComponents() {
  }

  /**
   * This is the lowest level of the tree, used for views attached to a fragment. It installs no
   * modules and lists no injectors, so it exposes only the bindings it inherits from FragmentC and
   * the components above. FragmentC creates it through ViewWithFragmentCBuilderModule.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One instance is built per fragment, and it inherits activity, retained and singleton bindings
   * from its parents. Each fragment's injector interface listed here supplies its inject method,
   * so a fragment missing from this list cannot be injected through this component.
   * FragmentEntryPoint hands fragments their default ViewModel factory, and the ViewWithFragment
   * builder entry point lets views inside the fragment create the child component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements MovieDetailsFragment_GeneratedInjector, FavoritesFragment_GeneratedInjector, MoviesFragment_GeneratedInjector, SearchMoviesFragment_GeneratedInjector, MediaListFragment_GeneratedInjector, PlaylistFragment_GeneratedInjector, FavoriteFragment_GeneratedInjector, HomeFragment_GeneratedInjector, RecordingsFragment_GeneratedInjector, FileDownloaderFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * The builder is exposed as FragmentComponentBuilder through FragmentCBuilderModule, which
     * ActivityC installs, so only an activity component can start one.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * This component serves views attached directly to an activity rather than to a fragment.
   * PremiumButton is the only view injector listed, so it is the only view that gets inject
   * methods here.
   */
  @Subcomponent
  public static abstract class ViewC implements PremiumButton_GeneratedInjector, ViewComponent, GeneratedComponent {
    /**
     * The builder is reached as ViewComponentBuilder through ViewCBuilderModule, which ActivityC
     * installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance is built per ViewModel creation. Each BindsModule maps its ViewModel to a
   * provider, and HiltViewModelFactory reads those providers through ViewModelFactoriesEntryPoint.
   * The same sixteen ViewModels appear again through their KeyModule in ActivityRetainedC, and
   * adding a ViewModel means adding both entries. Because the parent is ActivityRetainedC, a
   * ViewModel can receive retained-scoped and singleton bindings but nothing bound only in
   * ActivityC.
   */
  @Subcomponent(
      modules = {
          ActivityViewModel_HiltModules.BindsModule.class,
          AdapterViewModel_HiltModules.BindsModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MovieDetailsViewModel_HiltModules.BindsModule.class,
          MoviesActivityViewModel_HiltModules.BindsModule.class,
          MoviesViewModel_HiltModules.BindsModule.class,
          PeekFileViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          PremiumOnboardingViewModel_HiltModules.BindsModule.class,
          PremiumViewModel_HiltModules.BindsModule.class,
          RecordingPlayerViewModel_HiltModules.BindsModule.class,
          RecordingViewModel_HiltModules.BindsModule.class,
          SearchMoviesViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // The builder is exposed as ViewModelComponentBuilder through ViewModelCBuilderModule, which
    // ActivityRetainedC installs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One instance is built per activity instance. It is the parent of FragmentC and ViewC through
   * their builder modules. HiltWrapper_ActivityModule and the default ViewModel factories module
   * add activity-level bindings. The activity creator entry point gives activities a factory able
   * to build Hilt ViewModels. Each activity that needs injection must have its injector interface
   * in this implements list.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements EdiTextFullEmailActivity_GeneratedInjector, EditTextFullScreenActivity_GeneratedInjector, FavActivity_GeneratedInjector, FeedBackMenuActivity_GeneratedInjector, FeedbackActivity_GeneratedInjector, HomeActivity_GeneratedInjector, InfoActivity_GeneratedInjector, InstructionActivity_GeneratedInjector, LanguageActivity_GeneratedInjector, MainActivity_GeneratedInjector, MediaActivity_GeneratedInjector, MenuActivity_GeneratedInjector, SplashActivity_GeneratedInjector, SportActivity_GeneratedInjector, TutorialActivity_GeneratedInjector, MoviesActivity_GeneratedInjector, OnboardingActivity_GeneratedInjector, PremActivity_GeneratedInjector, PremiumOnboardingActivity_GeneratedInjector, IntroActivity_GeneratedInjector, PlayerActivity_GeneratedInjector, RecordingPlayerActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // The builder is exposed as ActivityComponentBuilder through ActivityCBuilderModule, which
    // ActivityRetainedC installs.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityViewModel_HiltModules.KeyModule.class,
          AdapterViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MovieDetailsViewModel_HiltModules.KeyModule.class,
          MoviesActivityViewModel_HiltModules.KeyModule.class,
          MoviesViewModel_HiltModules.KeyModule.class,
          PeekFileViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          PremiumOnboardingViewModel_HiltModules.KeyModule.class,
          PremiumViewModel_HiltModules.KeyModule.class,
          RecordingPlayerViewModel_HiltModules.KeyModule.class,
          RecordingViewModel_HiltModules.KeyModule.class,
          SearchMoviesViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // The builder is exposed as ActivityRetainedComponentBuilder through
    // ActivityRetainedCBuilderModule, which SingletonC installs.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance is built per service. It installs no modules and lists no service injectors, so a
   * service here sees only singleton bindings.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * The builder is reached as ServiceComponentBuilder through ServiceCBuilderModule on the root
     * component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DbModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MoviesModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Naming ViewWithFragmentC under subcomponents puts its Builder into the graph of whichever
   * component installs this module, here FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * FragmentC's builder is installed by ActivityC, so a fragment component is always a child of an
   * activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * The method is abstract, so Dagger returns the FragmentC builder whenever
     * FragmentComponentBuilder is requested.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, so ViewC hangs directly off the activity component and never
   * sees fragment bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * The method is abstract, so Dagger returns the ViewC builder whenever ViewComponentBuilder is
     * requested.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, which gives ViewModel components the retained scope as
   * their parent.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * The method is abstract, so Dagger returns the ViewModelC builder whenever
     * ViewModelComponentBuilder is requested.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so each activity component is created under the
   * retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * The method is abstract, so Dagger returns the ActivityC builder whenever
     * ActivityComponentBuilder is requested.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes the retained component the first child of the
   * root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * The method is abstract, so Dagger returns the ActivityRetainedC builder whenever
     * ActivityRetainedComponentBuilder is requested.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC installs this module, so service components sit directly under the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * The method is abstract, so Dagger returns the ServiceC builder whenever
     * ServiceComponentBuilder is requested.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
