/*
 * Declares the Dagger component tree Hilt uses to inject this app: a singleton root and nested
 * subcomponents for activity-retained, view-model, activity, fragment, view, view-with-fragment
 * and service lifetimes. A parent reaches each child through a builder module that lists the child
 * as a subcomponent and binds the child's Builder to the matching Hilt builder interface, which
 * Hilt's component managers request. SingletonC parents ActivityRetainedC and ServiceC,
 * ActivityRetainedC parents ActivityC and ViewModelC, ActivityC parents FragmentC and ViewC, and
 * FragmentC parents ViewWithFragmentC; a child sees every binding of its parents.
 */
package com.lanvodex.ibdapp;

import com.lanvodex.ibdapp.di.AppModule;
import com.lanvodex.ibdapp.di.DataModule;
import com.lanvodex.ibdapp.di.FrameworkModule;
import com.lanvodex.ibdapp.frameworks.cmp.di.CmpModule;
import com.lanvodex.ibdapp.frameworks.uac.di.UacModuleIBD;
import com.lanvodex.ibdapp.listdetail.MyListDetailActivity_GeneratedInjector;
import com.lanvodex.ibdapp.login.SessionActivity_GeneratedInjector;
import com.lanvodex.ibdapp.login.fragment.SessionFragment_GeneratedInjector;
import com.lanvodex.ibdapp.login.fragment.SignInFragment_GeneratedInjector;
import com.lanvodex.ibdapp.login.fragment.SignupFragment_GeneratedInjector;
import com.lanvodex.ibdapp.login.fragment.SignupViewModel_HiltModules;
import com.lanvodex.ibdapp.main.MainActivity_GeneratedInjector;
import com.lanvodex.ibdapp.main.SplashScreenActivity_GeneratedInjector;
import com.lanvodex.ibdapp.main.banner.di.MarketingBannerModule;
import com.lanvodex.ibdapp.main.banner.presentation.MarketingBannerViewModel_HiltModules;
import com.lanvodex.ibdapp.main.banner.presentation.MarketingBannerView_GeneratedInjector;
import com.lanvodex.ibdapp.main.graceperiod.di.GracePeriodModule;
import com.lanvodex.ibdapp.main.graceperiod.presentation.GracePeriodDialog_GeneratedInjector;
import com.lanvodex.ibdapp.main.graceperiod.presentation.GracePeriodViewModel_HiltModules;
import com.lanvodex.ibdapp.main.market.MarketFragment_GeneratedInjector;
import com.lanvodex.ibdapp.main.market.StockOnTheMoveActivity_GeneratedInjector;
import com.lanvodex.ibdapp.main.market.di.MarketModule;
import com.lanvodex.ibdapp.main.market.presenter.MarketViewModel_HiltModules;
import com.lanvodex.ibdapp.main.more.MoreFragment_GeneratedInjector;
import com.lanvodex.ibdapp.main.more.profile.di.ProfileModule;
import com.lanvodex.ibdapp.main.more.profile.presentation.ProfileViewModel_HiltModules;
import com.lanvodex.ibdapp.main.more.profile.presentation.fragment.ProfileFragment_GeneratedInjector;
import com.lanvodex.ibdapp.main.news.NewsChildFragment_GeneratedInjector;
import com.lanvodex.ibdapp.main.search.di.SearchModule;
import com.lanvodex.ibdapp.main.search.presentation.NavSearchFragment_GeneratedInjector;
import com.lanvodex.ibdapp.main.search.presentation.RecentSearchFragment_GeneratedInjector;
import com.lanvodex.ibdapp.main.search.presentation.SearchFragment_GeneratedInjector;
import com.lanvodex.ibdapp.main.search.presentation.SearchViewModel_HiltModules;
import com.lanvodex.ibdapp.newsarticle.NewsArticleActivity_GeneratedInjector;
import com.lanvodex.ibdapp.newsarticle.NewsArticleFragment_GeneratedInjector;
import com.lanvodex.ibdapp.premiumlist.PremiumListActivity_GeneratedInjector;
import com.lanvodex.ibdapp.shopping.ShoppingFragment_GeneratedInjector;
import com.lanvodex.ibdapp.streamer.StreamerModule;
import com.lanvodex.ibdapp.streamer.StreamerViewModel_HiltModules;
import com.lanvodex.ibdapp.video.VideoActivity_GeneratedInjector;
import com.lanvodex.ibdapp.video.VideoFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested modules and components, and the private constructor
 * below stops anyone from creating an instance.
 */
public final class MyApplication_HiltComponents {
  private MyApplication_HiltComponents() {
  }

  /**
   * Listing ServiceC under subcomponents lets the component that installs this module (SingletonC)
   * create ServiceC, and the binding below exposes ServiceC's Builder as the
   * ServiceComponentBuilder that ServiceComponentManager asks for.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(MyApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, whose ActivityRetainedComponentBuilder entry point hands this builder
   * out.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        MyApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is a child of a retained component and sees
   * its retained-scoped bindings.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(MyApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so view models draw on the retained component's bindings
   * rather than an activity's.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(MyApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so view components are built from, and see, the activity's component.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(MyApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC sees the bindings of its host activity's component.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(MyApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views created with a fragment inherit that fragment's bindings.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MyApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Each BindsModule adds how to build one view model to the map that the HiltViewModelFactory
   * module exposes, and ViewModelFactoriesEntryPoint lets the factory read that map from this
   * component. A new view model needs a BindsModule here and a KeyModule in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          GracePeriodViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MarketViewModel_HiltModules.BindsModule.class,
          MarketingBannerViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SignupViewModel_HiltModules.BindsModule.class,
          StreamerViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Extending the Hilt builder interface is what allows the @Binds in ViewModelCBuilderModule to
    // alias this Builder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          GracePeriodViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MarketViewModel_HiltModules.KeyModule.class,
          MarketingBannerViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SignupViewModel_HiltModules.KeyModule.class,
          StreamerViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * The nine activity injector interfaces each add an inject method that this component
   * implements. The entry points let an activity obtain its default view model factories and the
   * builders for its fragment and view components.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      MyListDetailActivity_GeneratedInjector,
      SessionActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      StockOnTheMoveActivity_GeneratedInjector,
      NewsArticleActivity_GeneratedInjector,
      PremiumListActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Implements fifteen fragment and dialog injectors. FragmentEntryPoint supplies default view
   * model factories to fragments, and the view-with-fragment builder entry point lets views inside
   * a fragment build their component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements BaseLazyFragment_GeneratedInjector,
      SessionFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignupFragment_GeneratedInjector,
      GracePeriodDialog_GeneratedInjector,
      MarketFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      NewsChildFragment_GeneratedInjector,
      NavSearchFragment_GeneratedInjector,
      RecentSearchFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      NewsArticleFragment_GeneratedInjector,
      ShoppingFragment_GeneratedInjector,
      VideoFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * MarketingBannerView is the only view injected at this level; as a child of ActivityC it sees
   * activity bindings but no fragment ones.
   */
  @Subcomponent
  public abstract static class ViewC implements MarketingBannerView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Has no modules or injectors; it gives views created with a fragment a component under
   * FragmentC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Has no modules or injectors, so services built from it see only the bindings of SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          CmpModule.class,
          DataModule.class,
          FrameworkModule.class,
          GracePeriodModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MarketModule.class,
          MarketingBannerModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class,
          ProfileModule.class,
          SearchModule.class,
          StreamerModule.class,
          UacModuleIBD.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
