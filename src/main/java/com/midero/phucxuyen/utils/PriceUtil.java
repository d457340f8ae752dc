package com.midero.phucxuyen.utils;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.PriceRateResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

@Metadata(
    bv = {1, 0, 3},
    k = 1,
    mv = {1, 1, 15},
    d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004",
    d2 = {"Lcom/midero/phucxuyen/utils/PriceUtil;", "", "()V", "Companion", "app_phucxuyenRelease"}
)
public final class PriceUtil {
   public static final PriceUtil.Companion companion = new PriceUtil.Companion((DefaultConstructorMarker) null);

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final void calculatePrice(@NotNull GetServiceResponse.Services service) {
         MideroApplication application = MideroApplication.Companion.getInstance();
         Integer totalPrice = null;
         // The price tables of the loaded services, by id: ratePrice.getPriceId() is looked up here.
         Map servicesMap = new HashMap();
         GetServiceResponse serviceResponse = application != null ? application.getServiceResponse() : null;
         if (serviceResponse != null && serviceResponse.getPrices() != null) {
            for (GetServiceResponse.ServicePrice price : serviceResponse.getPrices()) {
               servicesMap.put(price.getId(), price);
            }
         }

         application = MideroApplication.Companion.getInstance();
         Map ratePriceMap;
         if (application != null) {
            ratePriceMap = application.getRatePriceMap();
         } else {
            ratePriceMap = null;
         }

         Integer resultPrice = 0;
         Integer type = service.getType();
         if (type == null || type != 1) {
            return;
         }

         Float distanceObj = service.getDistance();
         float weight = service.getWeight();
         if (Intrinsics.areEqual(distanceObj, 0.0f)) {
            DebugLog.INSTANCE.debug(String.valueOf(service.getDistance()));
            service.setPrice("");
         } else {
            PriceRateResponse.RatePrice ratePrice;
            GetServiceResponse.ServicePrice servicePrice;
            ArrayList<String> priceOver;
            Float minDistance;
            Integer pricePerKm;
            Integer basePrice;
            calculation:
            {
               if (servicesMap != null) {
                  ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                  servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                  if (servicePrice != null) {
                     priceOver = servicePrice.getPriceOver();
                     // Without distance tiers: base price plus a per-km rate, rounded down to thousands
                     if (priceOver != null && priceOver.size() == 0) {
                        float distance = distanceObj;
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        minDistance = servicePrice != null ? servicePrice.getMinDistance() : null;
                        if (minDistance == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        if (distance <= minDistance) {
                           ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                           servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                           if (servicePrice != null) {
                              totalPrice = servicePrice.getBasePrice();
                           }

                           DebugLog.INSTANCE.debug(String.valueOf(totalPrice) + "");
                           break calculation;
                        }

                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        minDistance = servicePrice != null ? servicePrice.getMinDistance() : null;
                        if (minDistance == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        float extraDistance = distance - minDistance;
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        pricePerKm = servicePrice != null ? servicePrice.getPricePerKm() : null;
                        if (pricePerKm == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        float extraPrice = extraDistance * pricePerKm.intValue();
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        basePrice = servicePrice != null ? servicePrice.getBasePrice() : null;
                        if (basePrice == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        totalPrice = (int) (extraPrice + basePrice.intValue()) / 1000 * 1000;
                        break calculation;
                     }
                  }
               }

               float distance = distanceObj;
               if (servicesMap != null) {
                  ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                  servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                  if (servicePrice != null) {
                     minDistance = servicePrice.getMinDistance();
                  } else {
                     minDistance = null;
                  }
               } else {
                  minDistance = null;
               }

               if (minDistance == null) {
                  Intrinsics.throwNpe();
                  return;
               }

               if (!(distance <= minDistance)) {
                  ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                  servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                  priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                  if (priceOver == null) {
                     Intrinsics.throwNpe();
                     return;
                  }

                  // Each tier entry reads "<distance limit> <price per km>"
                  Integer price;
                  if (distance <= Float.parseFloat((String) StringsKt.split((CharSequence) CollectionsKt.first(priceOver), new String[]{" "}, false, 0).get(0))) {
                     ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                     servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                     minDistance = servicePrice != null ? servicePrice.getMinDistance() : null;
                     if (minDistance == null) {
                        Intrinsics.throwNpe();
                        return;
                     }

                     float extraDistance = distance - minDistance;
                     ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                     servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                     pricePerKm = servicePrice != null ? servicePrice.getPricePerKm() : null;
                     if (pricePerKm == null) {
                        Intrinsics.throwNpe();
                        return;
                     }

                     int extraPrice = (int) (extraDistance * pricePerKm.intValue());
                     ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                     servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                     basePrice = servicePrice != null ? servicePrice.getBasePrice() : null;
                     if (basePrice == null) {
                        Intrinsics.throwNpe();
                        return;
                     }

                     price = extraPrice + basePrice.intValue();
                  } else {
                     ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                     servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                     priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                     if (priceOver == null) {
                        Intrinsics.throwNpe();
                        return;
                     }

                     if (!(distance >= Float.parseFloat((String) StringsKt.split((CharSequence) CollectionsKt.last(priceOver), new String[]{" "}, false, 0).get(0)))) {
                        // Distance ends inside one of the tiers
                        int startPrice = resultPrice;
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        basePrice = servicePrice != null ? servicePrice.getBasePrice() : null;
                        if (basePrice == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        int openingPrice = startPrice + basePrice.intValue();
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                        if (priceOver == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        float firstLimit = Float.parseFloat((String) StringsKt.split((CharSequence) CollectionsKt.first(priceOver), new String[]{" "}, false, 0).get(0));
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        minDistance = servicePrice != null ? servicePrice.getMinDistance() : null;
                        if (minDistance == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        float firstDistance = firstLimit - minDistance;
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        pricePerKm = servicePrice != null ? servicePrice.getPricePerKm() : null;
                        if (pricePerKm == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        price = openingPrice + (int) (firstDistance * pricePerKm.intValue());
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                        if (priceOver == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        int tierCount = priceOver.size();
                        int tierIndex = 1;
                        while (tierIndex < tierCount) {
                           ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                           servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                           priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                           if (priceOver == null) {
                              Intrinsics.throwNpe();
                              return;
                           }

                           String tier = priceOver.get(tierIndex);
                           if (distance < Float.parseFloat((String) StringsKt.split((CharSequence) tier, new String[]{" "}, false, 0).get(0))) {
                              int currentPrice = price;
                              ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                              servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                              priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                              if (priceOver == null) {
                                 Intrinsics.throwNpe();
                                 return;
                              }

                              int previousIndex = tierIndex - 1;
                              String previousTier = priceOver.get(previousIndex);
                              float remainingDistance = distance - Float.parseFloat((String) StringsKt.split((CharSequence) previousTier, new String[]{" "}, false, 0).get(0));
                              ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                              servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                              priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                              if (priceOver == null) {
                                 Intrinsics.throwNpe();
                                 return;
                              }

                              String previousTierRate = priceOver.get(previousIndex);
                              price = currentPrice + (int) (remainingDistance * Integer.parseInt((String) StringsKt.split((CharSequence) previousTierRate, new String[]{" "}, false, 0).get(1)));
                              break;
                           }

                           int currentPrice = price;
                           ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                           servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                           priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                           if (priceOver == null) {
                              Intrinsics.throwNpe();
                              return;
                           }

                           String currentTier = priceOver.get(tierIndex);
                           float tierLimit = Float.parseFloat((String) StringsKt.split((CharSequence) currentTier, new String[]{" "}, false, 0).get(0));
                           ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                           servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                           priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                           if (priceOver == null) {
                              Intrinsics.throwNpe();
                              return;
                           }

                           int previousIndex = tierIndex - 1;
                           String previousTier = priceOver.get(previousIndex);
                           float tierDistance = tierLimit - Float.parseFloat((String) StringsKt.split((CharSequence) previousTier, new String[]{" "}, false, 0).get(0));
                           ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                           servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                           priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                           if (priceOver == null) {
                              Intrinsics.throwNpe();
                              return;
                           }

                           String previousTierRate = priceOver.get(previousIndex);
                           price = currentPrice + (int) (tierDistance * Integer.parseInt((String) StringsKt.split((CharSequence) previousTierRate, new String[]{" "}, false, 0).get(1)));
                           tierIndex++;
                        }
                     } else {
                        // Distance goes past the last tier
                        int startPrice = resultPrice;
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        basePrice = servicePrice != null ? servicePrice.getBasePrice() : null;
                        if (basePrice == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        int openingPrice = startPrice + basePrice.intValue();
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        basePrice = servicePrice != null ? servicePrice.getBasePrice() : null;
                        if (basePrice == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        DebugLog.INSTANCE.debug(service.getName() + "_price: openning: " + basePrice.intValue());
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                        if (priceOver == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        float firstLimit = Float.parseFloat((String) StringsKt.split((CharSequence) CollectionsKt.first(priceOver), new String[]{" "}, false, 0).get(0));
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        minDistance = servicePrice != null ? servicePrice.getMinDistance() : null;
                        if (minDistance == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        float firstDistance = firstLimit - minDistance;
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        pricePerKm = servicePrice != null ? servicePrice.getPricePerKm() : null;
                        if (pricePerKm == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        int firstTierPrice = openingPrice + (int) (firstDistance * pricePerKm.intValue());
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                        if (priceOver == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        float firstLimitLog = Float.parseFloat((String) StringsKt.split((CharSequence) CollectionsKt.first(priceOver), new String[]{" "}, false, 0).get(0));
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        minDistance = servicePrice != null ? servicePrice.getMinDistance() : null;
                        if (minDistance == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        float firstDistanceLog = firstLimitLog - minDistance;
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        pricePerKm = servicePrice != null ? servicePrice.getPricePerKm() : null;
                        if (pricePerKm == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        DebugLog.INSTANCE.debug(service.getName() + "_price: 2: " + (int) (firstDistanceLog * pricePerKm.intValue()));
                        int currentPrice = firstTierPrice;
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                        if (priceOver == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        float lastDistance = distance - Float.parseFloat((String) StringsKt.split((CharSequence) CollectionsKt.last(priceOver), new String[]{" "}, false, 0).get(0));
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                        if (priceOver == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        price = currentPrice + (int) (lastDistance * Integer.parseInt((String) StringsKt.split((CharSequence) CollectionsKt.last(priceOver), new String[]{" "}, false, 0).get(1)));
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                        if (priceOver == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        float lastDistanceLog = distance - Float.parseFloat((String) StringsKt.split((CharSequence) CollectionsKt.last(priceOver), new String[]{" "}, false, 0).get(0));
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                        if (priceOver == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        DebugLog.INSTANCE.debug(service.getName() + "_price: 3: " + (int) (lastDistanceLog * Integer.parseInt((String) StringsKt.split((CharSequence) CollectionsKt.last(priceOver), new String[]{" "}, false, 0).get(1))));
                        ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                        servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                        priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                        if (priceOver == null) {
                           Intrinsics.throwNpe();
                           return;
                        }

                        // Add every full tier between the first and the last limit
                        int lastIndex = priceOver.size() - 1;
                        int index = 0;
                        while (index < lastIndex) {
                           ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                           servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                           priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                           if (priceOver == null) {
                              Intrinsics.throwNpe();
                              return;
                           }

                           DebugLog.INSTANCE.debug(service.getName() + ": size: " + priceOver.size());
                           ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                           servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                           priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                           if (priceOver == null) {
                              Intrinsics.throwNpe();
                              return;
                           }

                           int nextIndex = index + 1;
                           String nextTier = priceOver.get(nextIndex);
                           float nextLimitLog = Float.parseFloat((String) StringsKt.split((CharSequence) nextTier, new String[]{" "}, false, 0).get(0));
                           ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                           servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                           priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                           if (priceOver == null) {
                              Intrinsics.throwNpe();
                              return;
                           }

                           String tier = priceOver.get(index);
                           float tierDistanceLog = nextLimitLog - Float.parseFloat((String) StringsKt.split((CharSequence) tier, new String[]{" "}, false, 0).get(0));
                           ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                           servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                           priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                           if (priceOver == null) {
                              Intrinsics.throwNpe();
                              return;
                           }

                           String tierRateLog = priceOver.get(index);
                           DebugLog.INSTANCE.debug("khoang " + index + ": " + (int) (tierDistanceLog * Integer.parseInt((String) StringsKt.split((CharSequence) tierRateLog, new String[]{" "}, false, 0).get(1))));
                           int tierStartPrice = price;
                           ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                           servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                           priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                           if (priceOver == null) {
                              Intrinsics.throwNpe();
                              return;
                           }

                           String nextTierLimit = priceOver.get(nextIndex);
                           float nextLimit = Float.parseFloat((String) StringsKt.split((CharSequence) nextTierLimit, new String[]{" "}, false, 0).get(0));
                           ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                           servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                           priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                           if (priceOver == null) {
                              Intrinsics.throwNpe();
                              return;
                           }

                           String tierLimit = priceOver.get(index);
                           float tierDistance = nextLimit - Float.parseFloat((String) StringsKt.split((CharSequence) tierLimit, new String[]{" "}, false, 0).get(0));
                           ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                           servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                           priceOver = servicePrice != null ? servicePrice.getPriceOver() : null;
                           if (priceOver == null) {
                              Intrinsics.throwNpe();
                              return;
                           }

                           String tierRate = priceOver.get(index);
                           price = tierStartPrice + (int) (tierDistance * Integer.parseInt((String) StringsKt.split((CharSequence) tierRate, new String[]{" "}, false, 0).get(1)));
                           index = nextIndex;
                        }
                     }
                  }

                  ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                  servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                  Integer surcharge;
                  Integer priceWithSurcharge;
                  if (servicePrice != null && (surcharge = servicePrice.getSurcharge()) != null) {
                     float surchargeAmount = weight * surcharge.intValue();
                     priceWithSurcharge = (int) (price.intValue() + surchargeAmount);
                  } else {
                     priceWithSurcharge = null;
                  }

                  if (priceWithSurcharge == null) {
                     Intrinsics.throwNpe();
                     return;
                  }

                  int subtotal = priceWithSurcharge;
                  ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                  Integer rate = ratePrice != null ? ratePrice.getRatePrice() : null;
                  if (rate == null) {
                     Intrinsics.throwNpe();
                     return;
                  }

                  double amount = subtotal * rate.intValue();
                  // Round up to the next thousand
                  totalPrice = (int) Math.ceil(amount / 1000) * 1000;
               } else {
                  ratePrice = ratePriceMap != null ? (PriceRateResponse.RatePrice) ratePriceMap.get("" + service.getServiceId()) : null;
                  servicePrice = (GetServiceResponse.ServicePrice) servicesMap.get(ratePrice != null ? ratePrice.getPriceId() : null);
                  if (servicePrice != null) {
                     totalPrice = servicePrice.getBasePrice();
                  }

                  DebugLog.INSTANCE.debug(String.valueOf(totalPrice) + "");
               }
            }

            service.setPrice("" + totalPrice);
            DebugLog.INSTANCE.debug(service.getName() + " - TotalPrice: " + totalPrice + " - Distance: " + distanceObj);
         }
      }
   }
}
