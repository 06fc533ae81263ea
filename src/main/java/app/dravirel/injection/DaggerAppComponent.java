/*
 * Builds the app's object graph as a chain of nested components: a root that holds the application
 * context, an activity-retained component that builds and caches network clients, Retrofit
 * services, the Room database, repositories and use-case interactors, and per-activity,
 * per-fragment and per-view-model components below it. Control runs from the root's b() to
 * ActivityRetainedComponentBuilder, then through ActivityComponentBuilder,
 * FragmentComponentBuilder and ViewComponentBuilder, and each child keeps references to its
 * parents instead of copying their objects. Bindings wrapped in DoubleCheck.provider are built
 * once per owning component and then shared. A SwitchingProvider that is not wrapped builds a new
 * object on every get(). Most SwitchingProvider cases pull their inputs from parent provider
 * fields when get() runs, not when the component is constructed.
 */
package app.dravirel.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dravirel.module.MainActivity;
import com.dravirel.module.core.data.AppDatabase;
import com.dravirel.module.core.domain.NetworkExceptionHandling;
import com.dravirel.module.data.address.DeleteAddressRepoImpl;
import com.dravirel.module.data.address.LocationRepoImpl;
import com.dravirel.module.data.address.PlacesRepoImpl;
import com.dravirel.module.data.address.SaveAddressRepoImpl;
import com.dravirel.module.data.business.BusinessRepoImpl;
import com.dravirel.module.data.configuration.ConfigurationRepoImpl;
import com.dravirel.module.data.credibility.CredibilityLocalSourceImpl;
import com.dravirel.module.data.credibility.CredibilityRepoImpl;
import com.dravirel.module.data.favorite.FavoriteRepoImpl;
import com.dravirel.module.data.noitfy_me.NotifyMeRepoImpl;
import com.dravirel.module.data.onboarding.OnBoardingRepoImpl;
import com.dravirel.module.data.product.ProductsLocalSourceImpl;
import com.dravirel.module.data.profile.ProfileRepoImpl;
import com.dravirel.module.data.promo_code.PromoCodeRepoImpl;
import com.dravirel.module.data.stores.StoresLocalSourceImpl;
import com.dravirel.module.domain.address.delete.DeleteAddressUseCase;
import com.dravirel.module.domain.address.location.LastLocationUseCase;
import com.dravirel.module.domain.address.places.FetchPlaceUseCase;
import com.dravirel.module.domain.address.places.FindAutoCompletePredictionsUseCase;
import com.dravirel.module.domain.address.save.SaveAddressUseCase;
import com.dravirel.module.domain.business.GetBusinessUseCase;
import com.dravirel.module.domain.configuration.GetMarketAppSettingUseCase;
import com.dravirel.module.domain.credibility.CheckCredibilityUseCase;
import com.dravirel.module.domain.favorite.AddProductToFavoritesUseCase;
import com.dravirel.module.domain.notify_me.AddToNotifyProductUseCase;
import com.dravirel.module.domain.onboarding.GetOnBoardingUseCase;
import com.dravirel.module.domain.product.SearchProductsUseCase;
import com.dravirel.module.domain.product.UpdateProductsUseCase;
import com.dravirel.module.domain.profile.GetProfileUseCase;
import com.dravirel.module.domain.profile.UpdateUserDetailUseCase;
import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase;
import com.dravirel.module.domain.stores.SearchStoresUseCase;
import com.dravirel.module.domain.stores.UpdateStoresUseCase;
import com.dravirel.module.feature_authentication.core.navigation.AuthNavHostFragment;
import com.dravirel.module.feature_authentication.domain.use_case.ActivateAuthUseCase;
import com.dravirel.module.feature_authentication.domain.use_case.PhoneGenerateCodeUseCase;
import com.dravirel.module.feature_authentication.domain.use_case.PhoneVerifyCodeUseCase;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthViewModel;
import com.dravirel.module.feature_authentication.presentation.login.LoginViewModel;
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel;
import com.dravirel.module.feature_authentication.presentation.splash.SplashViewModel;
import com.dravirel.module.presentation.address.create.CreateAddressViewModel;
import com.dravirel.module.presentation.address.edit.EditAddressViewModel;
import com.dravirel.module.presentation.product.ProductViewModel;
import com.dravirel.module.presentation.profile.ProfileViewModel;
import com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel;
import com.dravirel.module.presentation.search.stores.StoresLocalSourceViewModel;
import com.dravirel.module.presentation.setting.SettingsViewModel;
import com.dravirel.module.presentation.wallet.WalletSharedViewModel;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.AppUtils;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.primitives.Ints;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import androidx.room.Room;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

import app.address.api.AddressDeleteService;
import app.address.api.AddressSaveService;
import app.auth.AuthService;
import authdata.AuthRepositoryImpl;
import app.navigation.AuthFragmentFactory;
import authrepo.AuthRepository;
import auth.AuthInteractors;
import business.BusinessRepository;
import businessapi.BusinessService;
import app.config.ConfigurationRepository;
import app.config.MarketConfigHolder;
import configurationapi.ConfigurationService;
import credibilityrepo.CredibilityLocalSource;
import credibilityrepo.CredibilityRepository;
import app.credibility.CredibilityService;
import database.DatabaseModule;
import deleteaddress.DeleteAddressRepository;
import di.NetworkModule;
import app.logging.ErrorLogger;
import factory.ListenerFactory;
import factory.ViewModelFactory;
import app.favorites.FavoritesRepository;
import favoriteapi.FavoriteService;
import location.LocationSource;
import logging.ErrorInterceptor;
import logging.LoggerProvider;
import app.notify.NotifyService;
import notifyapi.NotifyMeService;
import onboarding.OnBoardingRepository;
import onboardingapi.OnBoardingService;
import app.places.PlacesDataSource;
import productsource.ProductsLocalSource;
import app.profile.ProfileSource;
import profileapi.ProfileService;
import promo.PromoRepository;
import promo.PromoApi;
import saveaddress.SaveAddressRepository;
import app.feedback.remote.ServiceDataSource;
import interactors.AddressInteractor;
import interactors.CreateAddressInteractor;
import interactors.ProductInteractor;
import interactors.ProductsLocalSourceInteractor;
import interactors.ProfileInteractors;
import interactors.SettingsInteractor;
import interactors.SplashInteractor;
import interactors.StoresLocalSourceInteractor;
import wallet.WalletRepository;

/**
 * Root of the graph. It holds the application-context module and one cached context provider,
 * which every child component reaches through its appComponent field. Besides the context, it
 * supplies ServicesModel through provideServicesModel and starts retained components through b().
 */
public final class DaggerAppComponent extends ServiceInjectorBase {

    /**
     * Alias for this. b() hands it to ActivityRetainedComponentBuilder, so every retained
     * component points back at this same root.
     */
    public final DaggerAppComponent selfComponent = this;

    /**
     * Source of both the Context, read through ContextProvider, and the Application, read in
     * ActivityComponent.getHiltInternalFactoryFactory. It is final, so both always come from the
     * module passed to the constructor.
     */
    public final ApplicationContextModule appModule;

    /**
     * After the constructor it is a DoubleCheck wrapper, so the first get() runs
     * ContextProvider.get() and later calls return that same Context. The places client, location
     * client, Room database, auth use cases, ViewModelFactory and provideServicesModel all read
     * it.
     */
    public Provider<Context> contextProvider;

    public DaggerAppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // appModule is assigned first. ContextProvider reads appModule's context only inside get(), so
        // nothing is read while the component is being built.
        this.contextProvider = DoubleCheck.provider(new ContextProvider<>(this));
    }

    /**
     * Runs on every call with no caching here: it takes the cached context and asks
     * ServicesModel.Companion.instance for an object. Whether callers share one ServicesModel
     * therefore depends on instance(). A null result fails requireNonNull with the message shown,
     * at call time rather than at component creation.
     */
    public final ServicesModel provideServicesModel() {
        Context context = contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        ServicesModel servicesModel = ServicesModel.Companion.instance(context);
        Objects.requireNonNull(servicesModel, "Cannot return null from a non-@Nullable @Provides method");
        return servicesModel;
    }

    /**
     * Nothing needs eager setup, because the constructor already creates the only provider this
     * root holds.
     */
    @Override
    public final void initialize() {
    }

    /**
     * Returns a fresh builder on every call. Each build() on it creates a new
     * ActivityRetainedComponent with its own DoubleCheck caches, so two retained components never
     * share repositories or clients built by their SwitchingProviders.
     */
    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder b() {
        return new ActivityRetainedComponentBuilder(selfComponent);
    }

    /**
     * Adapter that turns the module's context into a Provider. The DoubleCheck wrapper in the root
     * constructor makes it run at most once per successful call.
     */
    public static final class ContextProvider<T> implements Provider<T> {

        public final DaggerAppComponent appComponent;

        public ContextProvider(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
            // A null context in appModule fails here with NullPointerException at first use, not
            // when the component is built.
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
            // The unchecked cast assumes T is Context. That holds because the only instance is
            // created inside DoubleCheck.provider and assigned to a Provider<Context>.
            return (T) context;
        }
    }

    /**
     * Owns the repositories, Retrofit services, HTTP client, database and interactors for one
     * retained scope. Repositories and local sources sit behind DoubleCheck, so each is built once
     * here and then shared by every activity and view-model component created from this one. The
     * use-case helper methods below return a new object on every call.
     */
    public static final class ActivityRetainedComponent extends ActivityRetainedInjectorBase {

        /**
         * Alias for this. b() passes it into ActivityComponentBuilder, so activity components
         * reach this retained component's cached repositories.
         */
        public final ActivityRetainedComponent selfComponent = this;
        public final DaggerAppComponent appComponent;
        /**
         * In the SwitchingProvider cases this module is only null-checked and no method is called
         * on it, so the client and Retrofit settings live in the case bodies.
         * ActivityRetainedComponentBuilder passes a new instance for each retained component.
         */
        public final NetworkModule networkModule;
        /**
         * Like networkModule, this is only null-checked before the Room database is built in case
         * 31.
         */
        public final DatabaseModule databaseModule;
        /**
         * Raw Provider. a() casts what it returns to ActivityRetainedLifecycle.
         */
        public Provider componentBuilderProvider;
        public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
        public Provider<OkHttpClient> okHttpClientProvider;
        public Provider<Retrofit> apiRetrofitProvider;
        public Provider<CredibilityService> credibilityApiProvider;
        /**
         * These raw SwitchingProvider fields keep direct handles to the uncached providers behind
         * the DoubleCheck wrappers. Calling get() on one of them skips the cache and builds a
         * second instance. The typed Provider field next to each one is the cached path.
         */
        public SwitchingProvider credibilityRepoSwitchingProvider;
        public Provider<CredibilityRepository> credibilityRepoProvider;
        public SwitchingProvider credibilityLocalSourceSwitchingProvider;
        public Provider<CredibilityLocalSource> credibilityLocalSourceProvider;
        public Provider<Retrofit> baseRetrofitProvider;
        public Provider<BusinessService> businessApiProvider;
        public SwitchingProvider businessRepoSwitchingProvider;
        public Provider<BusinessRepository> businessRepoProvider;
        public Provider<PlacesClient> placesClientProvider;
        public SwitchingProvider placesRepoSwitchingProvider;
        public Provider<PlacesDataSource> placesRepoProvider;
        public Provider<AddressSaveService> saveAddressApiProvider;
        public SwitchingProvider saveAddressRepoSwitchingProvider;
        public Provider<SaveAddressRepository> saveAddressRepoProvider;
        public Provider<FusedLocationProviderClient> locationClientProvider;
        public SwitchingProvider locationRepoSwitchingProvider;
        public Provider<LocationSource> locationRepoProvider;
        public Provider<CreateAddressInteractor> addressUseCasesProvider;
        public Provider<AddressDeleteService> deleteAddressApiProvider;
        public SwitchingProvider deleteAddressRepoSwitchingProvider;
        public Provider<DeleteAddressRepository> deleteAddressRepoProvider;
        public Provider<AddressInteractor> deleteAddressUseCasesProvider;
        public Provider<AuthService> defaultAuthApiProvider;
        public Provider<AuthService> phoneOtpAuthApiProvider;
        public Provider<AuthRepository> authRepoProvider;
        public Provider<AuthInteractors> authUseCasesProvider;
        public Provider<FavoriteService> favoriteApiProvider;
        public SwitchingProvider favoriteRepoSwitchingProvider;
        public Provider<FavoritesRepository> favoriteRepoProvider;
        public Provider<NotifyMeService> notifyMeApiProvider;
        public SwitchingProvider notifyMeRepoSwitchingProvider;
        public Provider<NotifyService> notifyMeRepoProvider;
        public Provider<ProductInteractor> productUseCasesProvider;
        public Provider<AppDatabase> appDatabaseProvider;
        public SwitchingProvider productsLocalSourceSwitchingProvider;
        public Provider<ProductsLocalSource> productsLocalSourceProvider;
        public Provider<ProductsLocalSourceInteractor> searchProductUseCasesProvider;
        public Provider<ProfileService> profileApiProvider;
        public SwitchingProvider profileRepoSwitchingProvider;
        public Provider<ProfileSource> profileRepoProvider;
        public Provider<PromoApi> promoCodeApiProvider;
        public SwitchingProvider promoCodeRepoSwitchingProvider;
        public Provider<PromoRepository> promoCodeRepoProvider;
        public Provider<ProfileInteractors> profileUseCasesProvider;
        public Provider<ConfigurationService> configurationApiProvider;
        public SwitchingProvider configurationRepoSwitchingProvider;
        public Provider<ConfigurationRepository> configurationRepoProvider;
        public Provider<OnBoardingService> onBoardingApiProvider;
        public SwitchingProvider onBoardingRepoSwitchingProvider;
        public Provider<OnBoardingRepository> onBoardingRepoProvider;
        public Provider<SettingsInteractor> settingsUseCasesProvider;
        public Provider<SplashInteractor> splashUseCasesProvider;
        public SwitchingProvider storesLocalSourceSwitchingProvider;
        public Provider<ServiceDataSource> storesLocalSourceProvider;
        public Provider<StoresLocalSourceInteractor> storesUseCasesProvider;

        /**
         * Stores the two modules and fills every provider field; the DoubleCheck-wrapped
         * repository providers build nothing until their get() runs. Fields are assigned
         * dependency-first, for example logging interceptor (id 5), then OkHttp client (4), then
         * api Retrofit (3), then credibility service (2), then credibility repo (1). The wrapped
         * ids 1, 6, 7, 11, 13, 15, 18, 25, 27, 30, 33, 35, 38, 40 and 44 are the cases that build
         * repositories or local sources.
         */
        public ActivityRetainedComponent(DaggerAppComponent appComponent, NetworkModule networkModule, DatabaseModule databaseModule) {
            this.appComponent = appComponent;
            this.networkModule = networkModule;
            this.databaseModule = databaseModule;
            componentBuilderProvider = androidx.activity.result.c_2.h(this, 0);
            loggingInterceptorProvider = androidx.activity.result.c_2.h(this, 5);
            okHttpClientProvider = androidx.activity.result.c_2.h(this, 4);
            apiRetrofitProvider = androidx.activity.result.c_2.h(this, 3);
            credibilityApiProvider = androidx.activity.result.c_2.h(this, 2);
            // The SwitchingProvider is kept in its own field as well as being passed to DoubleCheck.provider.
            // Both fields must be set together, and the id must match the case that builds the
            // repo.
            credibilityRepoProvider = DoubleCheck.provider(credibilityRepoSwitchingProvider = new SwitchingProvider<>(this, 1));
            // Id 6 needs only ServicesModel from the root, so the credibility local source does
            // not depend on any network binding.
            credibilityLocalSourceProvider = DoubleCheck.provider(credibilityLocalSourceSwitchingProvider = new SwitchingProvider<>(this, 6));
            baseRetrofitProvider = androidx.activity.result.c_2.h(this, 9);
            businessApiProvider = androidx.activity.result.c_2.h(this, 8);
            // The business repo (id 7) uses the business service (id 8), which is created from the
            // base-URL Retrofit (id 9), not the api-URL one.
            businessRepoProvider = DoubleCheck.provider(businessRepoSwitchingProvider = new SwitchingProvider<>(this, 7));
            placesClientProvider = androidx.activity.result.c_2.h(this, 12);
            // Cached, so both places use cases built in case 10 receive the same PlacesRepoImpl
            // instance.
            placesRepoProvider = DoubleCheck.provider(placesRepoSwitchingProvider = new SwitchingProvider<>(this, 11));
            saveAddressApiProvider = androidx.activity.result.c_2.h(this, 14);
            saveAddressRepoProvider = DoubleCheck.provider(saveAddressRepoSwitchingProvider = new SwitchingProvider<>(this, 13));
            locationClientProvider = androidx.activity.result.c_2.h(this, 16);
            locationRepoProvider = DoubleCheck.provider(locationRepoSwitchingProvider = new SwitchingProvider<>(this, 15));
            addressUseCasesProvider = androidx.activity.result.c_2.h(this, 10);
            deleteAddressApiProvider = androidx.activity.result.c_2.h(this, 19);
            deleteAddressRepoProvider = DoubleCheck.provider(deleteAddressRepoSwitchingProvider = new SwitchingProvider<>(this, 18));
            deleteAddressUseCasesProvider = androidx.activity.result.c_2.h(this, 17);
            defaultAuthApiProvider = androidx.activity.result.c_2.h(this, 22);
            phoneOtpAuthApiProvider = androidx.activity.result.c_2.h(this, 23);
            authRepoProvider = androidx.activity.result.c_2.h(this, 21);
            authUseCasesProvider = androidx.activity.result.c_2.h(this, 20);
            favoriteApiProvider = androidx.activity.result.c_2.h(this, 26);
            favoriteRepoProvider = DoubleCheck.provider(favoriteRepoSwitchingProvider = new SwitchingProvider<>(this, 25));
            notifyMeApiProvider = androidx.activity.result.c_2.h(this, 28);
            notifyMeRepoProvider = DoubleCheck.provider(notifyMeRepoSwitchingProvider = new SwitchingProvider<>(this, 27));
            productUseCasesProvider = androidx.activity.result.c_2.h(this, 24);
            appDatabaseProvider = androidx.activity.result.c_2.h(this, 31);
            // Cached wrapper around the Room database. The two product use cases in case 29 share
            // this one instance.
            productsLocalSourceProvider = DoubleCheck.provider(productsLocalSourceSwitchingProvider = new SwitchingProvider<>(this, 30));
            searchProductUseCasesProvider = androidx.activity.result.c_2.h(this, 29);
            profileApiProvider = androidx.activity.result.c_2.h(this, 34);
            profileRepoProvider = DoubleCheck.provider(profileRepoSwitchingProvider = new SwitchingProvider<>(this, 33));
            promoCodeApiProvider = androidx.activity.result.c_2.h(this, 36);
            promoCodeRepoProvider = DoubleCheck.provider(promoCodeRepoSwitchingProvider = new SwitchingProvider<>(this, 35));
            profileUseCasesProvider = androidx.activity.result.c_2.h(this, 32);
            configurationApiProvider = androidx.activity.result.c_2.h(this, 39);
            configurationRepoProvider = DoubleCheck.provider(configurationRepoSwitchingProvider = new SwitchingProvider<>(this, 38));
            onBoardingApiProvider = androidx.activity.result.c_2.h(this, 41);
            // The onboarding repo is cached here. The settings interactor (id 37) and the splash
            // interactor (id 42) each build their own GetOnBoardingUseCase, but both draw the same
            // repo from this provider.
            onBoardingRepoProvider = DoubleCheck.provider(onBoardingRepoSwitchingProvider = new SwitchingProvider<>(this, 40));
            settingsUseCasesProvider = androidx.activity.result.c_2.h(this, 37);
            splashUseCasesProvider = androidx.activity.result.c_2.h(this, 42);
            // Case 44 returns a StoresLocalSourceImpl, which this field exposes as a
            // ServiceDataSource. The unchecked cast in get() means any type mismatch would only
            // surface as a ClassCastException where the value is used.
            storesLocalSourceProvider = DoubleCheck.provider(storesLocalSourceSwitchingProvider = new SwitchingProvider<>(this, 44));
            storesUseCasesProvider = androidx.activity.result.c_2.h(this, 43);
        }

        @Override
        public final ActivityRetainedLifecycle a() {
            // The cast holds only while case 0 of SwitchingProvider builds an object of type
            // ActivityRetainedLifecycle.
            return (ActivityRetainedLifecycle) componentBuilderProvider.get();
        }

        /**
         * Returns a new builder on every call. Each activity component built from it shares this
         * retained component and therefore its cached repositories.
         */
        @Override
        public final dagger.hilt.android.internal.builders.ActivityComponentBuilder b() {
            return new DaggerAppComponent.ActivityComponentBuilder(appComponent, selfComponent);
        }

        /**
         * Returns a new use case on every call. The configuration repo inside it is the cached
         * instance, so case 37 and case 42 reach the same repo through this method.
         */
        public final GetMarketAppSettingUseCase marketAppSettingUseCase() {
            return new GetMarketAppSettingUseCase(configurationRepoProvider.get(), appComponent.provideServicesModel(), networkExceptionHandling());
        }

        /**
         * Returns a new use case on every call, wrapping the cached onboarding repo, the root's
         * ServicesModel and a fresh error handler.
         */
        public final GetOnBoardingUseCase onBoardingUseCase() {
            return new GetOnBoardingUseCase(onBoardingRepoProvider.get(), appComponent.provideServicesModel(), networkExceptionHandling());
        }

        /**
         * Creates a new handler on each call and asks LoggerProvider for the logger each time.
         * Every use case therefore gets its own handler object; case 10, for example, creates
         * three of them.
         */
        public final NetworkExceptionHandling networkExceptionHandling() {
            return new NetworkExceptionHandling(LoggerProvider.getLogger());
        }

        /**
         * Shared by the create-address interactor (case 10) and the edit-address interactor (case
         * 17). Each caller gets a new use case, but both wrap the same cached save-address repo.
         */
        public final SaveAddressUseCase saveAddressUseCase() {
            return new SaveAddressUseCase(saveAddressRepoProvider.get(), appComponent.provideServicesModel(), networkExceptionHandling());
        }

        /**
         * Uses whatever authRepoProvider returns at call time. It is called from the auth
         * interactor (case 20) and the settings interactor (case 37).
         */
        public final UpdateUserDetailUseCase updateUserDetailUseCase() {
            return new UpdateUserDetailUseCase(authRepoProvider.get(), networkExceptionHandling(), appComponent.provideServicesModel());
        }

        // Creates the binding selected by switchId.
        public static final class SwitchingProvider<T> implements Provider<T> {

            public final ActivityRetainedComponent component;
            /**
             * Fixed at construction. get() dispatches on it on every call, and an id with no
             * matching case reaches the default branch.
             */
            public final int switchId;

            public SwitchingProvider(ActivityRetainedComponent component, int switchId) {
                this.component = component;
                this.switchId = switchId;
            }

            /**
             * Builds a fresh object on every call and keeps no cache of its own; caching comes
             * only from the DoubleCheck wrappers set up in the constructor. Dependencies are
             * pulled through the component's provider fields, so each case uses whatever those
             * providers return at that moment.
             */
            @Override
            @SuppressWarnings("unchecked")
            public final T get() {
                switch (switchId) {
                    case 0:
                        // Returns a new lifecycle object each time this case runs.
                        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                    case 1:
                        {
                            // The credibility service comes from case 2, which creates it from the
                            // api-URL Retrofit of case 3.
                            CredibilityService credibilityApi = component.credibilityApiProvider.get();
                            return (T) new CredibilityRepoImpl(credibilityApi);
                        }
                    case 2:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            Retrofit retrofit = retainedComponent.apiRetrofitProvider.get();
                            // This check fails only if the component was built with a null
                            // NetworkModule. ActivityRetainedComponentBuilder always passes a new
                            // one, and the same check recurs in the other network cases.
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                            // Retrofit.create returns a dynamic proxy that implements the service
                            // interface, and it throws if the class passed is not an interface.
                            // The Kotlin check that follows fails only if create returned null.
                            Object create = retrofit.create(CredibilityService.class);
                            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(CredibilityApi::class.java)");
                            return (T) create;
                        }
                    case 3:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            OkHttpClient client = retainedComponent.okHttpClientProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(client, "client");
                            Retrofit.Builder builder = new Retrofit.Builder();
                            // Retrofit rejects a base URL whose path does not end in '/', so
                            // AppUtils.apiUrl has to follow that rule or build() fails on the
                            // first get(). This Retrofit serves the credibility (2),
                            // address-deletion (19) and promo-code (36) services.
                            builder.baseUrl(AppUtils.apiUrl);
                            builder.client(client);
                            // With the Gson converter, request and response bodies of every
                            // service built from this Retrofit are mapped to and from JSON.
                            builder.addConverterFactory(GsonConverterFactory.create());
                            return (T) builder.build();
                        }
                    case 4:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            HttpLoggingInterceptor bodyInterceptor = retainedComponent.loggingInterceptorProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(bodyInterceptor, "bodyInterceptor");
                            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                            // Connect timeout is 1 minute (60 s), read timeout 30 s and write
                            // timeout 120 s. These limits apply to each connect, read or write
                            // step, not to a whole call. OkHttp's default call timeout of zero is
                            // left unchanged, so this client sets no limit on total call time.
                            httpClientBuilder.connectTimeout(1L, TimeUnit.MINUTES);
                            TimeUnit unit = TimeUnit.SECONDS;
                            httpClientBuilder.readTimeout(30L, unit);
                            httpClientBuilder.writeTimeout(120L, unit);
                            // Adding the logging interceptor before ErrorInterceptor makes it the
                            // outer application interceptor. It logs the request before
                            // ErrorInterceptor sees it, and logs the response after
                            // ErrorInterceptor returns. Swapping the two lines changes what the
                            // log shows.
                            httpClientBuilder.interceptors().add(bodyInterceptor);
                            httpClientBuilder.addInterceptor(new ErrorInterceptor());
                            return (T) httpClientBuilder.build();
                        }
                    case 5:
                        {
                            Objects.requireNonNull(component.networkModule);
                            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                            // AppUtils.isDebug() is read once, when the interceptor is built. BODY
                            // logs headers and full bodies, while NONE logs nothing, so release
                            // builds write no traffic to the log.
                            if (AppUtils.isDebug()) {
                                interceptor.level(HttpLoggingInterceptor.Level.BODY);
                            } else {
                                interceptor.level(HttpLoggingInterceptor.Level.NONE);
                            }
                            return (T) interceptor;
                        }
                    case 6:
                        {
                            // Takes ServicesModel from the root, with no network dependency.
                            ServicesModel services = component.appComponent.provideServicesModel();
                            return (T) new CredibilityLocalSourceImpl(services);
                        }
                    case 7:
                        {
                            BusinessService businessApi = component.businessApiProvider.get();
                            return (T) new BusinessRepoImpl(businessApi);
                        }
                    case 8:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            // Business calls use the base-URL Retrofit from case 9.
                            Retrofit retrofit = retainedComponent.baseRetrofitProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                            Object create = retrofit.create(BusinessService.class);
                            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(BusinessApi::class.java)");
                            return (T) create;
                        }
                    case 9:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            OkHttpClient client = retainedComponent.okHttpClientProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(client, "client");
                            Retrofit.Builder builder = new Retrofit.Builder();
                            // The base-URL Retrofit serves business (8), save address (14),
                            // favorites (26), notify-me (28), profile (34), configuration (39) and
                            // onboarding (41). It and the api-URL Retrofit both take their client
                            // from okHttpClientProvider.
                            builder.baseUrl(AppUtils.baseUrl);
                            builder.client(client);
                            builder.addConverterFactory(GsonConverterFactory.create());
                            return (T) builder.build();
                        }
                    case 10:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            // placesRepoProvider is DoubleCheck-wrapped, so this call and the
                            // second one below return the same PlacesRepoImpl. Only the error
                            // handlers and the use-case objects differ.
                            PlacesDataSource placesRepo = retainedComponent.placesRepoProvider.get();
                            NetworkExceptionHandling exceptionHandling = retainedComponent.networkExceptionHandling();
                            FetchPlaceUseCase fetchPlaceUseCase = new FetchPlaceUseCase(placesRepo, exceptionHandling);
                            PlacesDataSource placesRepo2 = retainedComponent.placesRepoProvider.get();
                            ServicesModel services = retainedComponent.appComponent.provideServicesModel();
                            NetworkExceptionHandling exceptionHandling2 = retainedComponent.networkExceptionHandling();
                            FindAutoCompletePredictionsUseCase findAutoCompletePredictionsUseCase = new FindAutoCompletePredictionsUseCase(placesRepo2,
                                    services, exceptionHandling2);
                            // Address saving goes through the save-address repo, whose service
                            // comes from the base-URL Retrofit.
                            SaveAddressUseCase saveAddressUseCase = retainedComponent.saveAddressUseCase();
                            LocationSource locationRepo = retainedComponent.locationRepoProvider.get();
                            NetworkExceptionHandling exceptionHandling3 = retainedComponent.networkExceptionHandling();
                            LastLocationUseCase lastLocationUseCase = new LastLocationUseCase(locationRepo, exceptionHandling3);
                            // Constructor arguments are positional: fetch place, autocomplete,
                            // save address, last location. Changing this order breaks the
                            // CreateAddressInteractor call.
                            return (T) new CreateAddressInteractor(fetchPlaceUseCase, findAutoCompletePredictionsUseCase, saveAddressUseCase, lastLocationUseCase);
                        }
                    case 11:
                        {
                            PlacesClient placesClient = component.placesClientProvider.get();
                            // Each cached places repo wraps the client that placesClientProvider
                            // returns when the repo is first built.
                            return (T) new PlacesRepoImpl(placesClient);
                        }
                    case 12:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            Context context = retainedComponent.appComponent.contextProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(context, "context");
                            // Places.createClient is called with the root's cached application
                            // context. A null result fails the Kotlin check that follows.
                            PlacesClient placesClient = Places.createClient(context);
                            Intrinsics.checkNotNullExpressionValue(placesClient, "createClient(context)");
                            return (T) placesClient;
                        }
                    case 13:
                        {
                            AddressSaveService saveAddressApi = component.saveAddressApiProvider.get();
                            return (T) new SaveAddressRepoImpl(saveAddressApi);
                        }
                    case 14:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            Retrofit retrofit = retainedComponent.baseRetrofitProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                            Object create = retrofit.create(AddressSaveService.class);
                            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(SaveAddressApi::class.java)");
                            return (T) create;
                        }
                    case 15:
                        {
                            FusedLocationProviderClient locationClient = component.locationClientProvider.get();
                            // The cached location repo wraps the fused location client from case
                            // 16.
                            return (T) new LocationRepoImpl(locationClient);
                        }
                    case 16:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            Context context = retainedComponent.appComponent.contextProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(context, "context");
                            Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
                            // The fused location client is created from the cached application
                            // context, not from an activity.
                            return (T) LocationServices.getFusedLocationProviderClient(context);
                        }
                    case 17:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            // The edit-address interactor combines saving, whose service is built
                            // from the base-URL Retrofit, and deleting, whose service (case 19) is
                            // built from the api-URL Retrofit.
                            SaveAddressUseCase saveAddressUseCase = retainedComponent.saveAddressUseCase();
                            DeleteAddressRepository deleteAddressRepo = retainedComponent.deleteAddressRepoProvider.get();
                            NetworkExceptionHandling exceptionHandling = retainedComponent.networkExceptionHandling();
                            DeleteAddressUseCase deleteAddressUseCase = new DeleteAddressUseCase(deleteAddressRepo, exceptionHandling);
                            return (T) new AddressInteractor(saveAddressUseCase, deleteAddressUseCase);
                        }
                    case 18:
                        {
                            AddressDeleteService deleteAddressApi = component.deleteAddressApiProvider.get();
                            return (T) new DeleteAddressRepoImpl(deleteAddressApi);
                        }
                    case 19:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            Retrofit retrofit = retainedComponent.apiRetrofitProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                            Object create = retrofit.create(AddressDeleteService.class);
                            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(DeleteAddressApi::class.java)");
                            return (T) create;
                        }
                    case 20:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            // authRepoProvider.get() is reached four times while this interactor
                            // is built: here, twice below, and once inside
                            // updateUserDetailUseCase(). Whether these four calls return one
                            // repository depends on that provider.
                            AuthRepository authRepository = retainedComponent.authRepoProvider.get();
                            Context context = retainedComponent.appComponent.contextProvider.get();
                            ServicesModel services = retainedComponent.appComponent.provideServicesModel();
                            NetworkExceptionHandling exceptionHandling = retainedComponent.networkExceptionHandling();
                            // Only the activate use case receives the Context directly; the other
                            // three get ServicesModel or nothing context-related.
                            ActivateAuthUseCase activateAuthUseCase = new ActivateAuthUseCase(authRepository, context, services, exceptionHandling);
                            AuthRepository authRepository2 = retainedComponent.authRepoProvider.get();
                            ServicesModel services2 = retainedComponent.appComponent.provideServicesModel();
                            NetworkExceptionHandling exceptionHandling2 = retainedComponent.networkExceptionHandling();
                            PhoneGenerateCodeUseCase phoneGenerateCodeUseCase = new PhoneGenerateCodeUseCase(authRepository2, services2, exceptionHandling2);
                            AuthRepository authRepository3 = retainedComponent.authRepoProvider.get();
                            NetworkExceptionHandling exceptionHandling3 = retainedComponent.networkExceptionHandling();
                            // This only checks that the cached context is non-null; the value
                            // itself is not kept.
                            Intrinsics.checkNotNullParameter((Context) retainedComponent.appComponent.contextProvider.get(), "context");
                            // FirebaseApp.getInstance() returns the default app and throws
                            // IllegalStateException if Firebase has not been initialized. The
                            // project id is read from its options, and checkNotNull throws when
                            // that id is absent, so building the auth interactors fails in either
                            // case.
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getOptions();
                            String projectValue = firebaseApp.getOptions().getProjectId();
                            Intrinsics.checkNotNull(projectValue);
                            PhoneVerifyCodeUseCase phoneVerifyCodeUseCase = new PhoneVerifyCodeUseCase(authRepository3, exceptionHandling3, projectValue);
                            UpdateUserDetailUseCase updateUserDetailUseCase = retainedComponent.updateUserDetailUseCase();
                            return (T) new AuthInteractors(activateAuthUseCase, phoneGenerateCodeUseCase, phoneVerifyCodeUseCase, updateUserDetailUseCase);
                        }
                    case 21:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            AuthService defaultAuthApi = retainedComponent.defaultAuthApiProvider.get();
                            AuthService phoneOtpAuthApi = retainedComponent.phoneOtpAuthApiProvider.get();
                            // The two Kotlin checks name the parameters "default" and "phoneOtp".
                            // Constructor order matters: the default-URL service comes first and
                            // the phone-OTP service second, and both share the AuthService
                            // interface.
                            Intrinsics.checkNotNullParameter(defaultAuthApi, "default");
                            Intrinsics.checkNotNullParameter(phoneOtpAuthApi, "phoneOtp");
                            return (T) new AuthRepositoryImpl(defaultAuthApi, phoneOtpAuthApi);
                        }
                    case 22:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            OkHttpClient client = retainedComponent.okHttpClientProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(client, "client");
                            Retrofit.Builder builder = new Retrofit.Builder();
                            // Unlike the shared Retrofits, this case builds its own Retrofit on
                            // each run, using AppUtils.defaultAuthUrl and the client from
                            // okHttpClientProvider. The same trailing-slash rule applies to this
                            // URL.
                            builder.baseUrl(AppUtils.defaultAuthUrl);
                            builder.client(client);
                            builder.addConverterFactory(GsonConverterFactory.create());
                            Object create = builder.build().create(AuthService.class);
                            Intrinsics.checkNotNullExpressionValue(create, "Builder()\n            .b\u2026nticationAPI::class.java)");
                            return (T) create;
                        }
                    case 23:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            OkHttpClient client = retainedComponent.okHttpClientProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(client, "client");
                            Retrofit.Builder builder = new Retrofit.Builder();
                            // Identical to case 22 except for the base URL, AppUtils.phoneOtpUrl.
                            // The two AuthService proxies differ only in the host they call.
                            builder.baseUrl(AppUtils.phoneOtpUrl);
                            builder.client(client);
                            builder.addConverterFactory(GsonConverterFactory.create());
                            Object create = builder.build().create(AuthService.class);
                            Intrinsics.checkNotNullExpressionValue(create, "Builder()\n            .b\u2026nticationAPI::class.java)");
                            return (T) create;
                        }
                    case 24:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            // The favorites repo and the notify-me repo are both cached, and both
                            // of their services come from the base-URL Retrofit.
                            FavoritesRepository favoritesRepo = retainedComponent.favoriteRepoProvider.get();
                            NetworkExceptionHandling exceptionHandling = retainedComponent.networkExceptionHandling();
                            AddProductToFavoritesUseCase addProductToFavoritesUseCase = new AddProductToFavoritesUseCase(favoritesRepo, exceptionHandling);
                            NotifyService notifyService = retainedComponent.notifyMeRepoProvider.get();
                            NetworkExceptionHandling exceptionHandling2 = retainedComponent.networkExceptionHandling();
                            AddToNotifyProductUseCase addToNotifyProductUseCase = new AddToNotifyProductUseCase(notifyService, exceptionHandling2);
                            // Arguments are positional: favorites first, notify-me second.
                            return (T) new ProductInteractor(addProductToFavoritesUseCase, addToNotifyProductUseCase);
                        }
                    case 25:
                        {
                            FavoriteService favoriteApi = component.favoriteApiProvider.get();
                            return (T) new FavoriteRepoImpl(favoriteApi);
                        }
                    case 26:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            Retrofit retrofit = retainedComponent.baseRetrofitProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                            Object create = retrofit.create(FavoriteService.class);
                            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(FavoriteApi::class.java)");
                            return (T) create;
                        }
                    case 27:
                        {
                            NotifyMeService notifyMeApi = component.notifyMeApiProvider.get();
                            return (T) new NotifyMeRepoImpl(notifyMeApi);
                        }
                    case 28:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            Retrofit retrofit = retainedComponent.baseRetrofitProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                            Object create = retrofit.create(NotifyMeService.class);
                            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(NotifyMeApi::class.java)");
                            return (T) create;
                        }
                    case 29:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            // Both product use cases share this cached ProductsLocalSourceImpl,
                            // because productsLocalSourceProvider is DoubleCheck-wrapped.
                            ProductsLocalSource productsLocalSource = retainedComponent.productsLocalSourceProvider.get();
                            NetworkExceptionHandling exceptionHandling = retainedComponent.networkExceptionHandling();
                            SearchProductsUseCase searchProductsUseCase = new SearchProductsUseCase(productsLocalSource, exceptionHandling);
                            ProductsLocalSource productsLocalSource2 = retainedComponent.productsLocalSourceProvider.get();
                            NetworkExceptionHandling exceptionHandling2 = retainedComponent.networkExceptionHandling();
                            UpdateProductsUseCase updateProductsUseCase = new UpdateProductsUseCase(productsLocalSource2, exceptionHandling2);
                            return (T) new ProductsLocalSourceInteractor(searchProductsUseCase, updateProductsUseCase);
                        }
                    case 30:
                        {
                            AppDatabase appDatabase = component.appDatabaseProvider.get();
                            return (T) new ProductsLocalSourceImpl(appDatabase);
                        }
                    case 31:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            DatabaseModule module = retainedComponent.databaseModule;
                            Context context = retainedComponent.appComponent.contextProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(context, "context");
                            // Creates the Room database under the file name "dravirel" from the
                            // application context. Products (case 30) and stores (case 44) each
                            // call appDatabaseProvider.get(), so whether they share one database
                            // object depends on that provider.
                            return (T) Room.databaseBuilder(context, AppDatabase.class, "dravirel").build();
                        }
                    case 32:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            ProfileSource profileRepo = retainedComponent.profileRepoProvider.get();
                            NetworkExceptionHandling exceptionHandling = retainedComponent.networkExceptionHandling();
                            // The profile repo comes from the base-URL Retrofit, while the
                            // promo-code repo (case 35) comes from the api-URL Retrofit.
                            GetProfileUseCase getProfileUseCase = new GetProfileUseCase(profileRepo, exceptionHandling);
                            PromoRepository promoCodeRepo = retainedComponent.promoCodeRepoProvider.get();
                            NetworkExceptionHandling exceptionHandling2 = retainedComponent.networkExceptionHandling();
                            ValidatePromoCodeUseCase validatePromoCodeUseCase = new ValidatePromoCodeUseCase(promoCodeRepo, exceptionHandling2);
                            // The same cached promo-code repo is also used by the wallet view
                            // model in the view-model component (its case 11).
                            return (T) new ProfileInteractors(getProfileUseCase, validatePromoCodeUseCase);
                        }
                    case 33:
                        {
                            ProfileService profileApi = component.profileApiProvider.get();
                            return (T) new ProfileRepoImpl(profileApi);
                        }
                    case 34:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            Retrofit retrofit = retainedComponent.baseRetrofitProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                            Object create = retrofit.create(ProfileService.class);
                            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ProfileApi::class.java)");
                            return (T) create;
                        }
                    case 35:
                        {
                            PromoApi promoCodeApi = component.promoCodeApiProvider.get();
                            return (T) new PromoCodeRepoImpl(promoCodeApi);
                        }
                    case 36:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            Retrofit retrofit = retainedComponent.apiRetrofitProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                            Object create = retrofit.create(PromoApi.class);
                            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(PromoCodeApi::class.java)");
                            return (T) create;
                        }
                    case 37:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            // Both helper calls return new use cases, while their repos are the
                            // cached configuration and onboarding repos.
                            GetMarketAppSettingUseCase marketAppSettingUseCase = retainedComponent.marketAppSettingUseCase();
                            GetOnBoardingUseCase onBoardingUseCase = retainedComponent.onBoardingUseCase();
                            ProfileSource profileRepo = retainedComponent.profileRepoProvider.get();
                            NetworkExceptionHandling exceptionHandling = retainedComponent.networkExceptionHandling();
                            // A new GetProfileUseCase is built here, separate from the one in the
                            // profile interactor, but it wraps the same cached profile repo.
                            GetProfileUseCase getProfileUseCase = new GetProfileUseCase(profileRepo, exceptionHandling);
                            UpdateUserDetailUseCase updateUserDetailUseCase = retainedComponent.updateUserDetailUseCase();
                            return (T) new SettingsInteractor(marketAppSettingUseCase, onBoardingUseCase, getProfileUseCase, updateUserDetailUseCase);
                        }
                    case 38:
                        {
                            ConfigurationService configurationApi = component.configurationApiProvider.get();
                            return (T) new ConfigurationRepoImpl(configurationApi);
                        }
                    case 39:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            Retrofit retrofit = retainedComponent.baseRetrofitProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                            Object create = retrofit.create(ConfigurationService.class);
                            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ConfigurationApi::class.java)");
                            return (T) create;
                        }
                    case 40:
                        {
                            OnBoardingService onBoardingApi = component.onBoardingApiProvider.get();
                            return (T) new OnBoardingRepoImpl(onBoardingApi);
                        }
                    case 41:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            NetworkModule module = retainedComponent.networkModule;
                            Retrofit retrofit = retainedComponent.baseRetrofitProvider.get();
                            Objects.requireNonNull(module);
                            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                            Object create = retrofit.create(OnBoardingService.class);
                            Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(OnBoardingApi::class.java)");
                            return (T) create;
                        }
                    case 42:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            GetMarketAppSettingUseCase marketAppSettingUseCase = retainedComponent.marketAppSettingUseCase();
                            GetOnBoardingUseCase onBoardingUseCase = retainedComponent.onBoardingUseCase();
                            // configurationRepoProvider is cached, so MarketConfigHolder wraps the
                            // same repo that marketAppSettingUseCase() used a few lines above.
                            // Both therefore see one configuration source.
                            ConfigurationRepository configurationRepo = retainedComponent.configurationRepoProvider.get();
                            ServicesModel services = retainedComponent.appComponent.provideServicesModel();
                            NetworkExceptionHandling exceptionHandling = retainedComponent.networkExceptionHandling();
                            MarketConfigHolder marketConfigHolder = new MarketConfigHolder(configurationRepo, services, exceptionHandling);
                            // Arguments are positional: market settings, onboarding, then the
                            // config holder.
                            return (T) new SplashInteractor(marketAppSettingUseCase, onBoardingUseCase, marketConfigHolder);
                        }
                    case 43:
                        {
                            ActivityRetainedComponent retainedComponent = component;
                            ServiceDataSource storesLocalSource = retainedComponent.storesLocalSourceProvider.get();
                            NetworkExceptionHandling exceptionHandling = retainedComponent.networkExceptionHandling();
                            SearchStoresUseCase searchStoresUseCase = new SearchStoresUseCase(storesLocalSource, exceptionHandling);
                            ServiceDataSource storesLocalSource2 = retainedComponent.storesLocalSourceProvider.get();
                            NetworkExceptionHandling exceptionHandling2 = retainedComponent.networkExceptionHandling();
                            UpdateStoresUseCase updateStoresUseCase = new UpdateStoresUseCase(storesLocalSource2, exceptionHandling2);
                            // Like the product interactor, both stores use cases share one cached
                            // local source, which comes from the Room database.
                            return (T) new StoresLocalSourceInteractor(searchStoresUseCase, updateStoresUseCase);
                        }
                    case 44:
                        {
                            AppDatabase appDatabase = component.appDatabaseProvider.get();
                            return (T) new StoresLocalSourceImpl(appDatabase);
                        }
                    default:
                        {
                            int id = switchId;
                            // Reached only for an id this switch does not handle. For example, an
                            // id of 45 throws an AssertionError whose message is "45".
                            throw new AssertionError(id);
                        }
                }
            }
        }
    }

    /**
     * One instance is created per ViewComponentBuilder.build(). None of its twelve
     * SwitchingProviders is wrapped in DoubleCheck, so every get() constructs a new view model.
     * Repositories and interactors come from the shared retained component.
     */
    public static final class ViewModelComponent extends ViewModelInjectorBase {

        public final DaggerAppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public SwitchingProvider authViewModelProvider;
        public SwitchingProvider createAddressViewModelProvider;
        public SwitchingProvider editAddressViewModelProvider;
        public SwitchingProvider loginViewModelProvider;
        public SwitchingProvider phoneAuthViewModelProvider;
        public SwitchingProvider productViewModelProvider;
        public SwitchingProvider productsLocalSourceViewModelProvider;
        public SwitchingProvider profileViewModelProvider;
        public SwitchingProvider settingsViewModelProvider;
        public SwitchingProvider splashViewModelProvider;
        public SwitchingProvider storesLocalSourceViewModelProvider;
        public SwitchingProvider walletSharedViewModelProvider;

        /**
         * Ids 0 to 11 here must match the switch cases below, and a() pairs each provider with a
         * class name. Changing an id without changing its case makes a name build a different
         * class.
         */
        public ViewModelComponent(DaggerAppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.authViewModelProvider = new SwitchingProvider<>(this, 0);
            this.createAddressViewModelProvider = new SwitchingProvider<>(this, 1);
            this.editAddressViewModelProvider = new SwitchingProvider<>(this, 2);
            this.loginViewModelProvider = new SwitchingProvider<>(this, 3);
            this.phoneAuthViewModelProvider = new SwitchingProvider<>(this, 4);
            this.productViewModelProvider = new SwitchingProvider<>(this, 5);
            this.productsLocalSourceViewModelProvider = new SwitchingProvider<>(this, 6);
            this.profileViewModelProvider = new SwitchingProvider<>(this, 7);
            this.settingsViewModelProvider = new SwitchingProvider<>(this, 8);
            this.splashViewModelProvider = new SwitchingProvider<>(this, 9);
            this.storesLocalSourceViewModelProvider = new SwitchingProvider<>(this, 10);
            this.walletSharedViewModelProvider = new SwitchingProvider<>(this, 11);
        }

        @Override
        public final Map<String, Provider<ViewModel>> a() {
            // The map holds one entry per view model, 12 in all, keyed by fully qualified class
            // name. A key must match the class name exactly, and every key also appears in the set
            // built in ActivityComponent.getHiltInternalFactoryFactory().
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
            builder.put("com.dravirel.module.feature_authentication.presentation.auth_activity.AuthViewModel", authViewModelProvider);
            builder.put("com.dravirel.module.presentation.address.create.CreateAddressViewModel", createAddressViewModelProvider);
            builder.put("com.dravirel.module.presentation.address.edit.EditAddressViewModel", editAddressViewModelProvider);
            builder.put("com.dravirel.module.feature_authentication.presentation.login.LoginViewModel", loginViewModelProvider);
            builder.put("com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel", phoneAuthViewModelProvider);
            builder.put("com.dravirel.module.presentation.product.ProductViewModel", productViewModelProvider);
            builder.put("com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel", productsLocalSourceViewModelProvider);
            builder.put("com.dravirel.module.presentation.profile.ProfileViewModel", profileViewModelProvider);
            builder.put("com.dravirel.module.presentation.setting.SettingsViewModel", settingsViewModelProvider);
            builder.put("com.dravirel.module.feature_authentication.presentation.splash.SplashViewModel", splashViewModelProvider);
            builder.put("com.dravirel.module.presentation.search.stores.StoresLocalSourceViewModel", storesLocalSourceViewModelProvider);
            builder.put("com.dravirel.module.presentation.wallet.WalletSharedViewModel", walletSharedViewModelProvider);
            // buildOrThrow throws IllegalArgumentException if two puts use the same key. A
            // duplicated name therefore fails at the first call instead of silently replacing a
            // provider.
            return builder.buildOrThrow();
        }

        // Creates the view model selected by switchId.
        public static final class SwitchingProvider<T> implements Provider<T> {

            public final ViewModelComponent component;
            public final int switchId;

            public SwitchingProvider(ViewModelComponent component, int switchId) {
                this.component = component;
                this.switchId = switchId;
            }

            @Override
            @SuppressWarnings("unchecked")
            public final T get() {
                // Each case builds a new view model with no caching. Repositories come through
                // activityRetainedComponent, and ServicesModel comes from the root.
                switch (switchId) {
                    case 0:
                        {
                            ViewModelComponent viewModelComponent = component;
                            // The credibility repo and the credibility local source are the
                            // retained component's cached instances. This case creates its own
                            // NetworkExceptionHandling objects directly instead of calling
                            // networkExceptionHandling(), with the same result: a new handler with
                            // the current logger.
                            CredibilityRepository credibilityRepository = viewModelComponent.activityRetainedComponent.credibilityRepoProvider.get();
                            CredibilityLocalSource credibilityLocalSource = viewModelComponent.activityRetainedComponent.credibilityLocalSourceProvider.get();
                            ErrorLogger logger = LoggerProvider.getLogger();
                            NetworkExceptionHandling handling = new NetworkExceptionHandling(logger);
                            CheckCredibilityUseCase checkCredibilityUseCase = new CheckCredibilityUseCase(credibilityRepository, credibilityLocalSource, handling);
                            // The business repo is cached in the retained component. The use case
                            // built from it is new for each AuthViewModel.
                            BusinessRepository businessRepository = viewModelComponent.activityRetainedComponent.businessRepoProvider.get();
                            ServicesModel servicesModel = viewModelComponent.appComponent.provideServicesModel();
                            ErrorLogger logger2 = LoggerProvider.getLogger();
                            NetworkExceptionHandling exceptionHandling = new NetworkExceptionHandling(logger2);
                            GetBusinessUseCase getBusinessUseCase = new GetBusinessUseCase(businessRepository, servicesModel, exceptionHandling);
                            // provideServicesModel() runs twice in this case, once for the
                            // business use case and once for the view model itself.
                            ServicesModel services = viewModelComponent.appComponent.provideServicesModel();
                            return (T) new AuthViewModel(checkCredibilityUseCase, getBusinessUseCase, services);
                        }
                    case 1:
                        {
                            ViewModelComponent viewModelComponent = component;
                            // The interactor comes from case 10 of the retained component. That is
                            // a different interactor type from the one used by
                            // EditAddressViewModel just below.
                            CreateAddressInteractor addressUseCases = viewModelComponent.activityRetainedComponent.addressUseCasesProvider.get();
                            ServicesModel servicesModel = viewModelComponent.appComponent.provideServicesModel();
                            return (T) new CreateAddressViewModel(addressUseCases, servicesModel);
                        }
                    case 2:
                        {
                            ViewModelComponent viewModelComponent = component;
                            AddressInteractor addressInteractors = viewModelComponent.activityRetainedComponent.deleteAddressUseCasesProvider.get();
                            ServicesModel servicesModel = viewModelComponent.appComponent.provideServicesModel();
                            return (T) new EditAddressViewModel(addressInteractors, servicesModel);
                        }
                    case 3:
                        {
                            // LoginViewModel and PhoneAuthViewModel both take their interactors
                            // from authUseCasesProvider.
                            AuthInteractors useCases = component.activityRetainedComponent.authUseCasesProvider.get();
                            return (T) new LoginViewModel(useCases);
                        }
                    case 4:
                        {
                            ViewModelComponent viewModelComponent = component;
                            AuthInteractors useCases = viewModelComponent.activityRetainedComponent.authUseCasesProvider.get();
                            ServicesModel services = viewModelComponent.appComponent.provideServicesModel();
                            // FirebaseAuth.getInstance() uses the default Firebase app, the same
                            // one case 20 reads the project id from.
                            FirebaseAuth auth = FirebaseAuth.getInstance();
                            verification.PhoneVerificationRequest.Builder builder = new verification.PhoneVerificationRequest.Builder(auth);
                            // The activity is read from ServicesModel once, when the view model is
                            // built, and kept on the builder. A later change of current activity
                            // is not reflected in the builder.
                            builder.activity = services.getCurrentActivity();
                            Long timeout = 60L;
                            TimeUnit timeUnit = TimeUnit.SECONDS;
                            // Converting 60 from SECONDS to SECONDS leaves it at 60, so
                            // builder.timeout ends up as 60.
                            builder.timeout = timeUnit.convert(timeout.longValue(), timeUnit);
                            return (T) new PhoneAuthViewModel(useCases, builder);
                        }
                    case 5:
                        {
                            ViewModelComponent viewModelComponent = component;
                            ProductInteractor userCases = viewModelComponent.activityRetainedComponent.productUseCasesProvider.get();
                            ServicesModel servicesModel = viewModelComponent.appComponent.provideServicesModel();
                            return (T) new ProductViewModel(userCases, servicesModel);
                        }
                    case 6:
                        {
                            ViewModelComponent viewModelComponent = component;
                            ProductsLocalSourceInteractor userCases = viewModelComponent.activityRetainedComponent.searchProductUseCasesProvider.get();
                            ServicesModel servicesModel = viewModelComponent.appComponent.provideServicesModel();
                            return (T) new ProductsLocalSourceViewModel(userCases, servicesModel);
                        }
                    case 7:
                        {
                            ViewModelComponent viewModelComponent = component;
                            ProfileInteractors profileInteractors = viewModelComponent.activityRetainedComponent.profileUseCasesProvider.get();
                            ServicesModel servicesModel = viewModelComponent.appComponent.provideServicesModel();
                            return (T) new ProfileViewModel(profileInteractors, servicesModel);
                        }
                    case 8:
                        {
                            ViewModelComponent viewModelComponent = component;
                            SettingsInteractor settingsInteractors = viewModelComponent.activityRetainedComponent.settingsUseCasesProvider.get();
                            ServicesModel servicesModel = viewModelComponent.appComponent.provideServicesModel();
                            return (T) new SettingsViewModel(settingsInteractors, servicesModel);
                        }
                    case 9:
                        {
                            SplashInteractor splashInteractors = component.activityRetainedComponent.splashUseCasesProvider.get();
                            return (T) new SplashViewModel(splashInteractors);
                        }
                    case 10:
                        {
                            ViewModelComponent viewModelComponent = component;
                            StoresLocalSourceInteractor storesLocalSourceInteractor = viewModelComponent.activityRetainedComponent.storesUseCasesProvider.get();
                            ServicesModel servicesModel = viewModelComponent.appComponent.provideServicesModel();
                            return (T) new StoresLocalSourceViewModel(storesLocalSourceInteractor, servicesModel);
                        }
                    case 11:
                        {
                            ViewModelComponent viewModelComponent = component;
                            ActivityRetainedComponent retainedComponent = viewModelComponent.activityRetainedComponent;
                            // The promo-code repo is the retained component's cached instance,
                            // shared with the profile interactor. The use case and the
                            // WalletRepository around it are new for each wallet view model.
                            PromoRepository promoCodeRepo = retainedComponent.promoCodeRepoProvider.get();
                            NetworkExceptionHandling exceptionHandling = retainedComponent.networkExceptionHandling();
                            ValidatePromoCodeUseCase validatePromoCodeUseCase = new ValidatePromoCodeUseCase(promoCodeRepo, exceptionHandling);
                            WalletRepository walletRepository = new WalletRepository(validatePromoCodeUseCase);
                            ServicesModel servicesModel = viewModelComponent.appComponent.provideServicesModel();
                            return (T) new WalletSharedViewModel(walletRepository, servicesModel);
                        }
                    default:
                        {
                            int id = switchId;
                            throw new AssertionError(id);
                        }
                }
            }
        }
    }

    /**
     * One instance per ActivityComponentBuilder.build(). It caches a ListenerFactory and a
     * ViewModelFactory for that activity, and it starts fragment components and view-model
     * factories that share its retained component.
     */
    public static final class ActivityComponent extends ActivityInjectorBase {

        public final ActivityComponent selfComponent = this;
        public final DaggerAppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public Provider<ListenerFactory> listenerFactoryProvider;
        public Provider<ViewModelFactory> viewModelFactoryProvider;

        public ActivityComponent(DaggerAppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // Both providers are DoubleCheck-wrapped, so each activity component holds one
            // ListenerFactory and one ViewModelFactory. The ViewModelFactory (id 0) is built with
            // that same cached ListenerFactory.
            this.listenerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
            this.viewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        }

        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The Application comes from the root's module. A null result fails requireNonNull at
            // the first call on this method.
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // These six names fill slots 6 to 11 of the key array. Together with the six names
            // written just below, they must equal the twelve keys of ViewModelComponent.a().
            String[] remainingKeys = {"com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel",
                    "com.dravirel.module.presentation.profile.ProfileViewModel",
                    "com.dravirel.module.presentation.setting.SettingsViewModel",
                    "com.dravirel.module.feature_authentication.presentation.splash.SplashViewModel",
                    "com.dravirel.module.presentation.search.stores.StoresLocalSourceViewModel",
                    "com.dravirel.module.presentation.wallet.WalletSharedViewModel"};
            int maxTableSize = Ints.MAX_POWER_OF_TWO;
            Object[] keys = new Object[12];
            keys[0] = "com.dravirel.module.feature_authentication.presentation.auth_activity.AuthViewModel";
            keys[1] = "com.dravirel.module.presentation.address.create.CreateAddressViewModel";
            keys[2] = "com.dravirel.module.presentation.address.edit.EditAddressViewModel";
            keys[3] = "com.dravirel.module.feature_authentication.presentation.login.LoginViewModel";
            keys[4] = "com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel";
            keys[5] = "com.dravirel.module.presentation.product.ProductViewModel";
            // Copies six entries from index 0 of remainingKeys into keys starting at index 6. Both
            // arrays must keep their sizes, six and twelve; a shorter source throws
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(remainingKeys, 0, keys, 6, 6);
            // Unlike the map's buildOrThrow, ImmutableSet.copyOf drops duplicates without error. A
            // repeated name here would silently shrink the set, for example to 11 entries.
            ImmutableSet<String> viewModelKeys = (ImmutableSet) ImmutableSet.copyOf(keys);
            // A new builder is made on each call. Every ViewModelComponent it builds shares this
            // activity's retained component.
            ViewComponentBuilder viewComponentBuilder = new ViewComponentBuilder(appComponent, activityRetainedComponent);
            // This method rebuilds the key set and the factory on every call; nothing is cached.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewComponentBuilder);
        }

        @Override
        public final void onAuthActivityReady(AuthActivity activity) {
            // The same cached ViewModelFactory is handed to every activity injected through this
            // component.
            activity.viewModelFactory = viewModelFactoryProvider.get();
            // AuthActivity also receives a logger from LoggerProvider, which inject(MainActivity)
            // does not set.
            activity.logger = LoggerProvider.getLogger();
            // A new NetworkConnectionLiveData is bound to the activity on each injection.
            activity.doesNetworkHaveInternet = new network.NetworkConnectionLiveData(activity);
        }

        @Override
        public final void inject(MainActivity activity) {
            activity.viewModelFactory = viewModelFactoryProvider.get();
            activity.doesNetworkHaveInternet = new network.NetworkConnectionLiveData(activity);
        }

        @Override
        public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Each call makes a new builder that carries this activity component, so fragments
            // reach its parent scopes.
            return new FragmentComponentBuilder(appComponent, activityRetainedComponent, selfComponent);
        }

        // Creates the binding selected by switchId.
        public static final class SwitchingProvider<T> implements Provider<T> {

            public final ActivityComponent component;
            public final int switchId;

            public SwitchingProvider(ActivityComponent component, int switchId) {
                this.component = component;
                this.switchId = switchId;
            }

            @Override
            @SuppressWarnings("unchecked")
            public final T get() {
                // Id 1 builds a new ListenerFactory, id 0 falls through to the ViewModelFactory
                // below, and any other id throws AssertionError with that id.
                int id = switchId;
                if (id != 0) {
                    if (id != 1) {
                        throw new AssertionError(switchId);
                    }
                    return (T) new ListenerFactory();
                }
                ActivityComponent activityComponent = component;
                // This fails only if the SwitchingProvider was created with a null component. Both
                // instances receive this ActivityComponent in the constructor.
                Objects.requireNonNull(activityComponent);
                // The ViewModelFactory gets the cached ListenerFactory and the root's application
                // context, not the activity.
                return (T) new ViewModelFactory(activityComponent.listenerFactoryProvider.get(), activityComponent.appComponent.contextProvider.get());
            }
        }
    }

    /**
     * One instance per FragmentComponentBuilder.build(). It has no providers of its own, so it
     * reaches every object through appComponent or activityComponent.
     */
    public static final class FragmentComponent extends FragmentInjectorBase {

        public final DaggerAppComponent appComponent;
        public final ActivityComponent activityComponent;

        public FragmentComponent(DaggerAppComponent appComponent, ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final void inject(AuthNavHostFragment fragment) {
            // A new AuthFragmentFactory is created on each injection, using the ServicesModel that
            // provideServicesModel returns at that moment.
            fragment.fragmentFactory = new AuthFragmentFactory(appComponent.provideServicesModel());
        }

        // Injection points whose targets have no injected members.
        @Override
        public final void refresh() {}

        @Override
        public final void dismiss() {}

        @Override
        public final void onBannerAction() {}

        @Override
        public final void injectFeedbackSheet() {}

        @Override
        public final void injectFiltersFragment() {}

        @Override
        public final void injectFinalGridFragment() {}

        @Override
        public final void refresh4() {}

        @Override
        public final void refresh3() {}

        @Override
        public final void update() {}

        @Override
        public final void tick() {}

        @Override
        public final void refresh2() {}

        @Override
        public final void onRetry() {}

        @Override
        public final void onCompleted() {}

        @Override
        public final void inject() {}

        @Override
        public final void onActionSelected() {}

        @Override
        public final void reload() {}

        @Override
        public final void injectContactUsSheet() {}

        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments use the same view-model key set as their activity. Because that method
            // rebuilds on each call, every fragment gets a new factory object.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        /**
         * Like the no-op methods above, this one and the rest of the inject methods that follow do
         * nothing. In this class only inject(AuthNavHostFragment) and
         * getHiltInternalFactoryFactory touch other objects.
         */
        @Override
        public final void injectBravo() {}

        @Override
        public final void injectCharlie() {}

        @Override
        public final void injectDelta() {}

        @Override
        public final void injectEcho() {}

        @Override
        public final void injectFoxtrot() {}

        @Override
        public final void injectGolf() {}

        @Override
        public final void injectHotel() {}

        @Override
        public final void injectIndia() {}

        @Override
        public final void injectJuliett() {}

        @Override
        public final void injectKilo() {}

        @Override
        public final void injectLima() {}

        @Override
        public final void injectMike() {}

        @Override
        public final void injectNovember() {}

        @Override
        public final void injectOscar() {}

        @Override
        public final void injectPapa() {}

        @Override
        public final void injectQuebec() {}

        @Override
        public final void injectRomeo() {}

        @Override
        public final void injectSierra() {}

        @Override
        public final void injectTango() {}

        @Override
        public final void injectUniform() {}

        @Override
        public final void injectVictor() {}

        @Override
        public final void injectWhiskey() {}

        @Override
        public final void injectXray() {}

        @Override
        public final void injectYankee() {}

        @Override
        public final void injectZulu() {}
    }

    /**
     * Creates a ViewModelComponent after a SavedStateHandle has been supplied. The handle is
     * stored in viewModelStoreOwner but is not passed to the component it builds.
     */
    public static final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

        public SavedStateHandle viewModelStoreOwner;
        public final DaggerAppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ViewComponentBuilder(DaggerAppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle throws NullPointerException here, at once, rather than at build().
            this.viewModelStoreOwner = Objects.requireNonNull(handle);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewModelComponent build() {
            // Calling build() before savedStateHandle() throws NullPointerException with this
            // message. Each successful build returns a new ViewModelComponent over the same root
            // and retained component.
            Objects.requireNonNull(viewModelStoreOwner, "SavedStateHandle must be set");
            return new ViewModelComponent(appComponent, activityRetainedComponent);
        }
    }

    /**
     * Requires a Fragment before build(). It also stores the retained component, but
     * FragmentComponent receives only the root and the activity component.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

        public Fragment fragment;
        public final DaggerAppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;

        public FragmentComponentBuilder(DaggerAppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // A null fragment throws at once.
            this.fragment = Objects.requireNonNull(fragment);
            return this;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
            Objects.requireNonNull(fragment, "Fragment must be set");
            // The fragment is only checked, not passed on. Each build creates a new
            // FragmentComponent.
            return new FragmentComponent(appComponent, activityComponent);
        }
    }

    /**
     * Requires an Activity before build(). The activity is checked but not passed to
     * ActivityComponent.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

        public Activity activity;
        public final DaggerAppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityComponentBuilder(DaggerAppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity throws at once.
            this.activity = Objects.requireNonNull(activity);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
            Objects.requireNonNull(activity, "Activity must be set");
            // Each build creates a new ActivityComponent, and so a new ViewModelFactory and
            // ListenerFactory, over the same retained component.
            return new ActivityComponent(appComponent, activityRetainedComponent);
        }
    }

    /**
     * Needs no input beyond the root, so build() can be called at once.
     */
    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

        public final DaggerAppComponent appComponent;

        public ActivityRetainedComponentBuilder(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            // Each build creates fresh NetworkModule and DatabaseModule objects and a new
            // ActivityRetainedComponent. None of its DoubleCheck-cached repositories or clients is
            // shared with earlier retained components.
            return new ActivityRetainedComponent(appComponent, new NetworkModule(), new DatabaseModule());
        }
    }
}
