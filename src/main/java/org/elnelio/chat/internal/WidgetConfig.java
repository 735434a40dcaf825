/*
 * Holds the chat widget's display and behavior settings as a value with final fields, and converts
 * it to and from a kotlinx.serialization format. Reading goes through $serializer.deserialize. It
 * collects values by element index and records each one it sees in a bit mask. The bit-mask
 * constructor then fills every unseen field with its default. Writing goes through
 * $serializer.serialize, which leaves out a field still equal to that same default, so skipping
 * and defaulting cancel out only while the defaults in both places match. Element indices 0 to 17
 * follow field declaration order and must stay aligned across the descriptor, childSerializers,
 * deserialize, serialize and the mask bits.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;

public final class WidgetConfig {
   public static final WidgetConfigSerializerProvider Companion = new WidgetConfigSerializerProvider();
   /**
    * Indexed by element number, with a length of 18 that matches the element count. Only slot 17,
    * used for uiLanguages, is filled, and childSerializers, deserialize and serialize all take
    * that entry from here. The other fields use serializers named directly.
    */
   public static final KSerializer[] serializerTable = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};
   /**
    * Every field is set once by a constructor. awayMessage and avatarUrl are the only fields whose
    * default is null.
    */
   public final String displayName;
   public final String accentColor;
   public final String theme;
   public final String cornerStyle;
   public final String greeting;
   public final String awayMessage;
   public final String avatarUrl;
   public final boolean showBranding;
   public final boolean aiEnabled;
   public final boolean articleSearch;
   public final String launcher;
   public final String launcherLabel;
   public final String position;
   public final PreChatConfig preChat;
   public final Availability availability;
   public final String tenantLanguage;
   public final boolean localizeUi;
   public final List<String> uiLanguages;

   // Used by the deserializer: each bit of seen1 marks a field that was present in the input.
   public WidgetConfig(
      int seen1, String displayName, String accentColor, String theme, String cornerStyle, String greeting, String awayMessage, String avatarUrl, boolean showBranding, boolean aiEnabled, boolean articleSearch, String launcher, String launcherLabel, String position, PreChatConfig preChat, Availability availability, String tenantLanguage, boolean localizeUi, List uiLanguages
   ) {
      // Bit i of seen1 is 1 << i for element i, so 1 is displayName and 131072 is uiLanguages. For
      // example, seen1 = 4 | 65536 = 65540 keeps only the read theme and localizeUi and defaults
      // the other sixteen fields.
      if ((seen1 & 1) == 0) {
         this.displayName = "";
      } else {
         this.displayName = displayName;
      }

      if ((seen1 & 2) == 0) {
         this.accentColor = "#0A5B54";
      } else {
         this.accentColor = accentColor;
      }

      if ((seen1 & 4) == 0) {
         this.theme = "light";
      } else {
         this.theme = theme;
      }

      if ((seen1 & 8) == 0) {
         this.cornerStyle = "rounded";
      } else {
         this.cornerStyle = cornerStyle;
      }

      if ((seen1 & 16) == 0) {
         this.greeting = "";
      } else {
         this.greeting = greeting;
      }

      if ((seen1 & 32) == 0) {
         this.awayMessage = null;
      } else {
         this.awayMessage = awayMessage;
      }

      if ((seen1 & 64) == 0) {
         this.avatarUrl = null;
      } else {
         this.avatarUrl = avatarUrl;
      }

      if ((seen1 & 128) == 0) {
         // An absent showBranding becomes true here even though deserialize passes false for it,
         // so that placeholder never reaches the object.
         this.showBranding = true;
      } else {
         this.showBranding = showBranding;
      }

      if ((seen1 & 256) == 0) {
         this.aiEnabled = true;
      } else {
         this.aiEnabled = aiEnabled;
      }

      if ((seen1 & 512) == 0) {
         this.articleSearch = false;
      } else {
         this.articleSearch = articleSearch;
      }

      if ((seen1 & 1024) == 0) {
         this.launcher = "bubble";
      } else {
         this.launcher = launcher;
      }

      if ((seen1 & 2048) == 0) {
         this.launcherLabel = "";
      } else {
         this.launcherLabel = launcherLabel;
      }

      if ((seen1 & 4096) == 0) {
         this.position = "bottom-right";
      } else {
         this.position = position;
      }

      if ((seen1 & 8192) == 0) {
         // Absent nested settings get a new default instance for each object.
         this.preChat = new PreChatConfig();
      } else {
         this.preChat = preChat;
      }

      if ((seen1 & 16384) == 0) {
         this.availability = new Availability();
      } else {
         this.availability = availability;
      }

      if ((seen1 & 32768) == 0) {
         this.tenantLanguage = "en";
      } else {
         this.tenantLanguage = tenantLanguage;
      }

      if ((seen1 & 65536) == 0) {
         this.localizeUi = false;
      } else {
         this.localizeUi = localizeUi;
      }

      if ((seen1 & 131072) == 0) {
         // The default list is EmptyList.INSTANCE, the same value serialize compares against before writing
         // uiLanguages.
         this.uiLanguages = EmptyList.INSTANCE;
      } else {
         this.uiLanguages = uiLanguages;
      }

   }

   /**
    * Stores every argument as given, with no defaulting; the no-arg constructor and the bit-mask
    * constructor are the paths that supply defaults.
    */
   public WidgetConfig(
      String displayName,
      String accentColor,
      String theme,
      String cornerStyle,
      String greeting,
      String awayMessage,
      String avatarUrl,
      boolean showBranding,
      boolean aiEnabled,
      boolean articleSearch,
      String launcher,
      String launcherLabel,
      String position,
      PreChatConfig preChat,
      Availability availability,
      String tenantLanguage,
      boolean localizeUi,
      List uiLanguages
   ) {
      Intrinsics.checkNotNullParameter(displayName, "displayName");
      Intrinsics.checkNotNullParameter(accentColor, "accentColor");
      Intrinsics.checkNotNullParameter(theme, "theme");
      Intrinsics.checkNotNullParameter(cornerStyle, "cornerStyle");
      Intrinsics.checkNotNullParameter(greeting, "greeting");
      Intrinsics.checkNotNullParameter(launcher, "launcher");
      Intrinsics.checkNotNullParameter(launcherLabel, "launcherLabel");
      Intrinsics.checkNotNullParameter(position, "position");
      Intrinsics.checkNotNullParameter(preChat, "preChat");
      Intrinsics.checkNotNullParameter(tenantLanguage, "tenantLanguage");
      Intrinsics.checkNotNullParameter(uiLanguages, "uiLanguages");
      this.displayName = displayName;
      this.accentColor = accentColor;
      this.theme = theme;
      this.cornerStyle = cornerStyle;
      this.greeting = greeting;
      this.awayMessage = awayMessage;
      this.avatarUrl = avatarUrl;
      this.showBranding = showBranding;
      this.aiEnabled = aiEnabled;
      this.articleSearch = articleSearch;
      this.launcher = launcher;
      this.launcherLabel = launcherLabel;
      this.position = position;
      this.preChat = preChat;
      this.availability = availability;
      this.tenantLanguage = tenantLanguage;
      this.localizeUi = localizeUi;
      this.uiLanguages = uiLanguages;
   }

   /**
    * Passes the same defaults that the bit-mask constructor uses for absent fields and that
    * serialize uses to skip fields. A default changed in one place must change in all three, or a
    * write followed by a read will alter that field.
    */
   public WidgetConfig() {
      this("", "#0A5B54", "light", "rounded", "", null, null, true, true, false, "bubble", "", "bottom-right", new PreChatConfig(), new Availability(), "en", false, EmptyList.INSTANCE);
   }

   /**
    * Compares all 18 fields in declaration order and returns false at the first mismatch. Booleans
    * use !=, and every other field goes through Intrinsics.areEqual, including the nullable awayMessage and
    * avatarUrl.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WidgetConfig)) {
         return false;
      } else {
         WidgetConfig config = (WidgetConfig)other;
         if (!Intrinsics.areEqual(this.displayName, config.displayName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.accentColor, config.accentColor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.theme, config.theme)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cornerStyle, config.cornerStyle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.greeting, config.greeting)) {
            return false;
         } else if (!Intrinsics.areEqual(this.awayMessage, config.awayMessage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.avatarUrl, config.avatarUrl)) {
            return false;
         } else if (this.showBranding != config.showBranding) {
            return false;
         } else if (this.aiEnabled != config.aiEnabled) {
            return false;
         } else if (this.articleSearch != config.articleSearch) {
            return false;
         } else if (!Intrinsics.areEqual(this.launcher, config.launcher)) {
            return false;
         } else if (!Intrinsics.areEqual(this.launcherLabel, config.launcherLabel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.position, config.position)) {
            return false;
         } else if (!Intrinsics.areEqual(this.preChat, config.preChat)) {
            return false;
         } else if (!Intrinsics.areEqual(this.availability, config.availability)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tenantLanguage, config.tenantLanguage)) {
            return false;
         } else if (this.localizeUi != config.localizeUi) {
            return false;
         } else {
            return Intrinsics.areEqual(this.uiLanguages, config.uiLanguages);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Takes displayName through greeting, with 31 passed at each step, in the same field order
      // that equals checks. displayName is dereferenced directly, so it must not be null here.
      int hash = ((((this.displayName.hashCode() * 31 + this.accentColor.hashCode()) * 31 + this.theme.hashCode()) * 31 + this.cornerStyle.hashCode()) * 31 + this.greeting.hashCode()) * 31;
      String awayMessage = this.awayMessage;
      // awayMessage, and avatarUrl just below, may be null and then add 0 instead of calling
      // hashCode.
      int result = (hash + (awayMessage == null ? 0 : awayMessage.hashCode())) * 31;
      String avatarUrl = this.avatarUrl;
      result = (((((((result + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31 + Boolean.hashCode(this.showBranding)) * 31
            + Boolean.hashCode(this.aiEnabled)) * 31 + Boolean.hashCode(this.articleSearch)) * 31 + this.launcher.hashCode()) * 31 + this.launcherLabel.hashCode()) * 31 + this.position.hashCode()) * 31;
      // preChat, availability and uiLanguages call their own hashCode, so a null in any of them
      // makes this method throw NullPointerException.
      result = (this.preChat.hashCode() + result) * 31;
      result = (((this.availability.hashCode() + result) * 31 + this.tenantLanguage.hashCode()) * 31 + Boolean.hashCode(this.localizeUi)) * 31;
      return this.uiLanguages.hashCode() + result;
   }

   @Override
   public final String toString() {
      // Builds text of the form WidgetConfig(displayName=..., accentColor=..., ...) that lists all
      // 18 fields in declaration order.
      StringBuilder builder = new StringBuilder("WidgetConfig(displayName=").append(this.displayName).append(", accentColor=").append(this.accentColor).append(", theme=");
      builder.append(this.theme).append(", cornerStyle=").append(this.cornerStyle).append(", greeting=");
      builder.append(this.greeting).append(", awayMessage=").append(this.awayMessage).append(", avatarUrl=");
      // StringBuilder.append writes a null avatarUrl as the text null, so a missing avatar does
      // not make this method fail.
      builder.append(this.avatarUrl);
      builder.append(", showBranding=");
      builder.append(this.showBranding);
      builder.append(", aiEnabled=");
      builder.append(this.aiEnabled);
      builder.append(", articleSearch=");
      builder.append(this.articleSearch);
      builder.append(", launcher=");
      builder.append(this.launcher).append(", launcherLabel=").append(this.launcherLabel).append(", position=");
      return builder.append(this.position).append(", preChat=").append(this.preChat).append(", availability=").append(this.availability)
            .append(", tenantLanguage=").append(this.tenantLanguage).append(", localizeUi=").append(this.localizeUi).append(", uiLanguages=")
            .append(this.uiLanguages).append(")").toString();
   }

   /**
    * Serializer for WidgetConfig; its only instance and its descriptor are created once in the
    * static block below.
    */
   @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE;
      public static final int $stable = 8;
      private static final SerialDescriptor descriptor;

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         // The 18 here matches the number of names added below and the size of the serializer
         // arrays.
         PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.WidgetConfig", serializer, 18);
         // Names are added in the order of indices 0 to 17 that deserialize and serialize use.
         // Keep the two in step when adding or moving a field.
         pluginDescriptor.addElement("displayName", true);
         pluginDescriptor.addElement("accentColor", true);
         pluginDescriptor.addElement("theme", true);
         pluginDescriptor.addElement("cornerStyle", true);
         pluginDescriptor.addElement("greeting", true);
         pluginDescriptor.addElement("awayMessage", true);
         pluginDescriptor.addElement("avatarUrl", true);
         pluginDescriptor.addElement("showBranding", true);
         pluginDescriptor.addElement("aiEnabled", true);
         pluginDescriptor.addElement("articleSearch", true);
         pluginDescriptor.addElement("launcher", true);
         pluginDescriptor.addElement("launcherLabel", true);
         pluginDescriptor.addElement("position", true);
         pluginDescriptor.addElement("preChat", true);
         pluginDescriptor.addElement("availability", true);
         pluginDescriptor.addElement("tenantLanguage", true);
         pluginDescriptor.addElement("localizeUi", true);
         pluginDescriptor.addElement("uiLanguages", true);
         descriptor = pluginDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Slot i of the returned array must be the serializer for element i. uiLanguages takes
         // serializerTable[17], so this list, deserialize and serialize share one instance.
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // awayMessage and avatarUrl, the two nullable fields, get BuiltinSerializersKt.getNullable applied to
         // stringSerializer; the other string fields use it unwrapped.
         KSerializer[] serializers = new KSerializer[18];
         serializers[0] = stringSerializer;
         serializers[1] = stringSerializer;
         serializers[2] = stringSerializer;
         serializers[3] = stringSerializer;
         serializers[4] = stringSerializer;
         serializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
         serializers[6] = BuiltinSerializersKt.getNullable(stringSerializer);
         BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
         serializers[7] = booleanSerializer;
         serializers[8] = booleanSerializer;
         serializers[9] = booleanSerializer;
         serializers[10] = stringSerializer;
         serializers[11] = stringSerializer;
         serializers[12] = stringSerializer;
         serializers[13] = PreChatConfig.$serializer.INSTANCE;
         serializers[14] = Availability.$serializer.INSTANCE;
         serializers[15] = stringSerializer;
         serializers[16] = booleanSerializer;
         serializers[17] = WidgetConfig.serializerTable[17];
         return serializers;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Reads elements in whatever order input.decodeElementIndex returns their indices and stops at -1. Each case
       * stores a value and sets bit 1 << index in bitMask, and the constructor uses that bit to
       * choose between the read value and the default.
       */
      @Override
      public final WidgetConfig deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         KSerializer[] serializers = WidgetConfig.serializerTable;
         PreChatConfig preChat = null;
         Availability availability = null;
         List uiLanguages = null;
         // Placeholders for unread fields. They reach the object only if their bit is set, because
         // the constructor replaces every unset field with its default.
         boolean reading = true;
         int bitMask = 0;
         String displayName = null;
         String accentColor = null;
         String theme = null;
         String cornerStyle = null;
         String greeting = null;
         String awayMessage = null;
         String avatarUrl = null;
         // For example, if showBranding never appears, this false is ignored and the constructor
         // stores true.
         boolean showBranding = false;
         String launcher = null;
         String launcherLabel = null;
         boolean aiEnabled = false;
         String position = null;
         boolean articleSearch = false;
         String tenantLanguage = null;
         boolean localizeUi = false;

         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  reading = false;
                  continue;
               case 0:
                  displayName = input.decodeStringElement(descriptor, 0);
                  bitMask |= 1;
                  continue;
               case 1:
                  accentColor = input.decodeStringElement(descriptor, 1);
                  bitMask |= 2;
                  continue;
               case 2:
                  theme = input.decodeStringElement(descriptor, 2);
                  bitMask |= 4;
                  continue;
               case 3:
                  cornerStyle = input.decodeStringElement(descriptor, 3);
                  bitMask |= 8;
                  continue;
               case 4:
                  greeting = input.decodeStringElement(descriptor, 4);
                  bitMask |= 16;
                  continue;
               case 5:
                  awayMessage = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, awayMessage);
                  bitMask |= 32;
                  continue;
               case 6:
                  avatarUrl = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, avatarUrl);
                  bitMask |= 64;
                  continue;
               case 7:
                  showBranding = input.decodeBooleanElement(descriptor, 7);
                  bitMask |= 128;
                  continue;
               case 8:
                  aiEnabled = input.decodeBooleanElement(descriptor, 8);
                  bitMask |= 256;
                  continue;
               case 9:
                  articleSearch = input.decodeBooleanElement(descriptor, 9);
                  bitMask |= 512;
                  continue;
               case 10:
                  launcher = input.decodeStringElement(descriptor, 10);
                  bitMask |= 1024;
                  continue;
               case 11:
                  launcherLabel = input.decodeStringElement(descriptor, 11);
                  bitMask |= 2048;
                  continue;
               case 12:
                  position = input.decodeStringElement(descriptor, 12);
                  bitMask |= 4096;
                  continue;
               case 13:
                  preChat = input.decodeSerializableElement(descriptor, 13, PreChatConfig.$serializer.INSTANCE, preChat);
                  bitMask |= 8192;
                  continue;
               case 14:
                  availability = input.decodeSerializableElement(descriptor, 14, Availability.$serializer.INSTANCE, availability);
                  bitMask |= 16384;
                  continue;
               case 15:
                  tenantLanguage = input.decodeStringElement(descriptor, 15);
                  bitMask |= 32768;
                  continue;
               case 16:
                  localizeUi = input.decodeBooleanElement(descriptor, 16);
                  bitMask |= 65536;
                  continue;
               case 17:
                  uiLanguages = (List)input.decodeSerializableElement(descriptor, 17, serializers[17], uiLanguages);
                  bitMask |= 131072;
                  continue;
            }

            // Every matched case ends in continue, so only an index outside -1 to 17 falls through
            // to this throw, which ends the read and carries the index in the exception.
            throw new UnknownFieldException(index);
         }

         // Runs once, after the loop ends at -1 and before the object is built.
         input.endStructure(descriptor);
         // Example: input holding only theme and position leaves bitMask at 4 | 4096 = 4100. Those
         // two fields then come from the input and the rest from defaults.
         return new WidgetConfig(bitMask, displayName, accentColor, theme, cornerStyle, greeting, awayMessage, avatarUrl, showBranding, aiEnabled, articleSearch, launcher, launcherLabel, position, preChat, availability, tenantLanguage, localizeUi, uiLanguages);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridge for callers holding an Object; a value that is not a WidgetConfig throws
         // ClassCastException at the cast.
         serialize(encoder, (WidgetConfig)value);
      }

      /**
       * Writes fields in index order 0 to 17, each under the element index it was declared with,
       * and then finishes the structure.
       */
      public final void serialize(Encoder encoder, WidgetConfig value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         KSerializer[] serializers = WidgetConfig.serializerTable;
         // A field still at its default is written only when the format asks for defaults.
         if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.displayName, "")) {
            output.encodeStringElement(descriptor, 0, value.displayName);
         }

         if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(value.accentColor, "#0A5B54")) {
            output.encodeStringElement(descriptor, 1, value.accentColor);
         }

         if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(value.theme, "light")) {
            output.encodeStringElement(descriptor, 2, value.theme);
         }

         if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(value.cornerStyle, "rounded")) {
            output.encodeStringElement(descriptor, 3, value.cornerStyle);
         }

         if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(value.greeting, "")) {
            output.encodeStringElement(descriptor, 4, value.greeting);
         }

         // null is the default for awayMessage and avatarUrl, so when defaults are skipped only a
         // non-null value is written.
         if (output.shouldEncodeElementDefault(descriptor, 5) || value.awayMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.awayMessage);
         }

         if (output.shouldEncodeElementDefault(descriptor, 6) || value.avatarUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.avatarUrl);
         }

         // showBranding and aiEnabled default to true, so a false value is always written, and a
         // true one only when output.shouldEncodeElementDefault(descriptor, index) returns true.
         if (output.shouldEncodeElementDefault(descriptor, 7) || !value.showBranding) {
            output.encodeBooleanElement(descriptor, 7, value.showBranding);
         }

         if (output.shouldEncodeElementDefault(descriptor, 8) || !value.aiEnabled) {
            output.encodeBooleanElement(descriptor, 8, value.aiEnabled);
         }

         // articleSearch and localizeUi default to false, so they are written when true, and when
         // false only if output.shouldEncodeElementDefault(descriptor, index) returns true.
         if (output.shouldEncodeElementDefault(descriptor, 9) || value.articleSearch) {
            output.encodeBooleanElement(descriptor, 9, value.articleSearch);
         }

         if (output.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(value.launcher, "bubble")) {
            output.encodeStringElement(descriptor, 10, value.launcher);
         }

         if (output.shouldEncodeElementDefault(descriptor, 11) || !Intrinsics.areEqual(value.launcherLabel, "")) {
            output.encodeStringElement(descriptor, 11, value.launcherLabel);
         }

         if (output.shouldEncodeElementDefault(descriptor, 12) || !Intrinsics.areEqual(value.position, "bottom-right")) {
            output.encodeStringElement(descriptor, 12, value.position);
         }

         // Compares against a newly built PreChatConfig on every call, so a preChat equal to it
         // under Intrinsics.areEqual is left out; availability below works the same way.
         if (output.shouldEncodeElementDefault(descriptor, 13) || !Intrinsics.areEqual(value.preChat, new PreChatConfig())) {
            output.encodeSerializableElement(descriptor, 13, PreChatConfig.$serializer.INSTANCE, value.preChat);
         }

         if (output.shouldEncodeElementDefault(descriptor, 14) || !Intrinsics.areEqual(value.availability, new Availability())) {
            output.encodeSerializableElement(descriptor, 14, Availability.$serializer.INSTANCE, value.availability);
         }

         if (output.shouldEncodeElementDefault(descriptor, 15) || !Intrinsics.areEqual(value.tenantLanguage, "en")) {
            output.encodeStringElement(descriptor, 15, value.tenantLanguage);
         }

         if (output.shouldEncodeElementDefault(descriptor, 16) || value.localizeUi) {
            output.encodeBooleanElement(descriptor, 16, value.localizeUi);
         }

         if (output.shouldEncodeElementDefault(descriptor, 17) || !Intrinsics.areEqual(value.uiLanguages, EmptyList.INSTANCE)) {
            // Uses serializers[17], the same entry deserialize reads uiLanguages with.
            output.encodeSerializableElement(descriptor, 17, serializers[17], value.uiLanguages);
         }

         // Called after all 18 optional writes, whichever of them ran.
         output.endStructure(descriptor);
      }
   }
}
