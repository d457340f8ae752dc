/*
 * Holds one booking's fare as a mutable object that Gson maps to and from JSON. Every constructor
 * ends in the seven-argument one, either directly or after the mask constructor swaps in defaults,
 * and both copy paths build their instances through it. equals, hashCode, toString, the componentN
 * accessors and both copy methods each list the same seven fields in declaration order, so adding
 * a field means updating all of them.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BookingFare {

   @SerializedName("distance")
   @Nullable private Float distance;
   @SerializedName("total_price")
   @Nullable private Integer totalPrice;
   @SerializedName("discount")
   @Nullable private Integer discount;
   @SerializedName("currency")
   @Nullable private String currency;
   @SerializedName("payment_id")
   @Nullable private Integer paymentId;
   @Nullable private String bookingId;
   @Nullable private Integer surcharge;

   /**
    * Mask 127 sets all seven bits, so every field takes its default: distance 0.0, totalPrice 0,
    * discount 0, paymentId 1, surcharge 0, and null currency and bookingId. Gson uses a
    * no-argument constructor when one exists, so these defaults stay in place for keys missing
    * from the JSON.
    */
   public BookingFare(){
      this(null, null, null, null, null, null, null, 127, null);
   }

   public BookingFare(@Nullable Float distance, @Nullable Integer totalPrice, @Nullable Integer discount, @Nullable String currency, @Nullable Integer paymentId, @Nullable String bookingId, @Nullable Integer surcharge){
      this.distance = distance;
      this.totalPrice = totalPrice;
      this.discount = discount;
      this.currency = currency;
      this.paymentId = paymentId;
      this.bookingId = bookingId;
      this.surcharge = surcharge;
   }

   // Uses the default value for every argument whose bit is set in mask.
   public BookingFare(Float distance, Integer totalPrice, Integer discount, String currency, Integer paymentId, String bookingId, Integer surcharge, int mask, DefaultConstructorMarker marker){
      // Bits map to parameters in order: 1 distance, 2 totalPrice, 4 discount, 8 currency, 16
      // paymentId, 32 bookingId, 64 surcharge. For example, mask 18 (16 + 2) gives totalPrice 0
      // and paymentId 1 while the other arguments pass through; the marker is never read.
      this((mask & 1) != 0 ? Float.valueOf(0.0F) : distance, (mask & 2) != 0 ? Integer.valueOf(0) : totalPrice, (mask & 4) != 0 ? Integer.valueOf(0) : discount, (mask & 8) != 0 ? null : currency, (mask & 16) != 0 ? Integer.valueOf(1) : paymentId, (mask & 32) != 0 ? null : bookingId, (mask & 64) != 0 ? Integer.valueOf(0) : surcharge);
   }

   @Nullable
   public final Float getDistance(){
      return this.distance;
   }

   public final void setDistance(@Nullable Float value){
      this.distance = value;
   }

   @Nullable
   public final Integer getTotalPrice(){
      return this.totalPrice;
   }

   public final void setTotalPrice(@Nullable Integer value){
      this.totalPrice = value;
   }

   @Nullable
   public final Integer getDiscount(){
      return this.discount;
   }

   public final void setDiscount(@Nullable Integer value){
      this.discount = value;
   }

   @Nullable
   public final String getCurrency(){
      return this.currency;
   }

   public final void setCurrency(@Nullable String value){
      this.currency = value;
   }

   @Nullable
   public final Integer getPaymentId(){
      return this.paymentId;
   }

   public final void setPaymentId(@Nullable Integer value){
      this.paymentId = value;
   }

   @Nullable
   public final String getBookingId(){
      return this.bookingId;
   }

   public final void setBookingId(@Nullable String value){
      this.bookingId = value;
   }

   @Nullable
   public final Integer getSurcharge(){
      return this.surcharge;
   }

   public final void setSurcharge(@Nullable Integer value){
      this.surcharge = value;
   }

   /**
    * The componentN accessors return the fields in constructor order, which Kotlin destructuring
    * depends on.
    */
   @Nullable
   public final Float component1() {
      return this.distance;
   }

   @Nullable
   public final Integer component2() {
      return this.totalPrice;
   }

   @Nullable
   public final Integer component3() {
      return this.discount;
   }

   @Nullable
   public final String component4() {
      return this.currency;
   }

   @Nullable
   public final Integer component5() {
      return this.paymentId;
   }

   @Nullable
   public final String component6() {
      return this.bookingId;
   }

   @Nullable
   public final Integer component7() {
      return this.surcharge;
   }

   /**
    * A null argument produces a null field; it does not keep this instance's value.
    */
   @NotNull
   public final BookingFare copy(@Nullable Float distance, @Nullable Integer totalPrice, @Nullable Integer discount, @Nullable String currency, @Nullable Integer paymentId, @Nullable String bookingId, @Nullable Integer surcharge){
      return new BookingFare(distance, totalPrice, discount, currency, paymentId, bookingId, surcharge);
   }

   // $FF: synthetic method
   public static BookingFare copy$default(BookingFare fare, Float distance, Integer totalPrice, Integer discount, String currency, Integer paymentId, String bookingId, Integer surcharge, int mask, Object marker){
      // A set bit takes the field from the source fare rather than the fixed default the mask
      // constructor uses, so mask 127 gives an equal but separate copy.
      if((mask & 1) != 0){
         distance = fare.distance;
      }

      if((mask & 2) != 0){
         totalPrice = fare.totalPrice;
      }

      if((mask & 4) != 0){
         discount = fare.discount;
      }

      if((mask & 8) != 0){
         currency = fare.currency;
      }

      if((mask & 16) != 0){
         paymentId = fare.paymentId;
      }

      if((mask & 32) != 0){
         bookingId = fare.bookingId;
      }

      if((mask & 64) != 0){
         surcharge = fare.surcharge;
      }

      return fare.copy(distance, totalPrice, discount, currency, paymentId, bookingId, surcharge);
   }

   @Override
   @NotNull
   public String toString(){
      StringBuilder builder = new StringBuilder();
      // The text starts with "Data(", and totalPrice and bookingId are labelled total_price and
      // booking_id.
      builder.append("Data(distance=").append(this.distance).append(", total_price=").append(this.totalPrice).append(", discount=").append(this.discount).append(", currency=").append(this.currency).append(", paymentId=").append(this.paymentId).append(", booking_id=").append(this.bookingId).append(", surcharge=").append(this.surcharge).append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Computes result = (result + h) * 31 for each field in declaration order, with null
      // counting as 0, and adds the last field without a final multiply. For the default instance
      // only paymentId is nonzero: 1 * 31 = 31, then 961 after bookingId, plus surcharge 0 gives
      // 961.
      Float distanceValue = this.distance;
      int lastHash = 0;
      int result = (distanceValue != null ? distanceValue.hashCode() : 0) * 31;
      Integer number = this.totalPrice;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      number = this.discount;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      String text = this.currency;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      number = this.paymentId;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      text = this.bookingId;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      number = this.surcharge;
      if (number != null) {
         lastHash = number.hashCode();
      }

      return result + lastHash;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Two fares are equal when every field matches, with two nulls counting as equal. distance
      // compares through Float.equals, so 0.0 and -0.0 differ, which stays consistent with
      // hashCode.
      if (this != other) {
         if (other instanceof BookingFare) {
            BookingFare that = (BookingFare)other;
            if (Intrinsics.areEqual((Object)this.distance, (Object)that.distance) && Intrinsics.areEqual(this.totalPrice, that.totalPrice) && Intrinsics.areEqual(this.discount, that.discount) && Intrinsics.areEqual((Object)this.currency, (Object)that.currency) && Intrinsics.areEqual(this.paymentId, that.paymentId) && Intrinsics.areEqual((Object)this.bookingId, (Object)that.bookingId) && Intrinsics.areEqual(this.surcharge, that.surcharge)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

}
