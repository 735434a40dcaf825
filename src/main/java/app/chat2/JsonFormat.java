package app.chat2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;

/** Json instance built from the default configuration. */
public abstract class JsonFormat {
    public static final Json json;

    static {
        Json from = Json.Default;
        Intrinsics.checkNotNullParameter(from, "from");
        JsonConfiguration configuration = from.getConfiguration();
        String indent = configuration.getPrettyPrintIndent();
        String classDiscriminator = configuration.getClassDiscriminator();
        ClassDiscriminatorMode classDiscriminatorMode = configuration.getClassDiscriminatorMode();
        boolean allowComments = configuration.getAllowComments();
        SerializersModule serializersModule = from.getSerializersModule();
        // The source configuration must still carry the four-space default indent. Anything else
        // throws during class initialization, so the first use of json fails.
        if (!Intrinsics.areEqual(indent, "    ")) {
            throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
        }
        // The indent, class discriminator, comment setting and discriminator mode are carried over
        // from the source, as is every setting not named here; encodeDefaults, ignoreUnknownKeys and
        // coerceInputValues are turned on and explicitNulls off.
        JsonConfiguration settings = new JsonConfiguration(true, true, configuration.isLenient(), configuration.getAllowStructuredMapKeys(), configuration.getPrettyPrint(), false, indent, true, configuration.getUseArrayPolymorphism(), classDiscriminator, configuration.getAllowSpecialFloatingPointValues(), configuration.getUseAlternativeNames(), configuration.getNamingStrategy(), configuration.getDecodeEnumsCaseInsensitive(), configuration.getAllowTrailingComma(), allowComments, classDiscriminatorMode, configuration.getExceptionsWithDebugInfo(), configuration.getMaxNestingDepth());
        Intrinsics.checkNotNullParameter(serializersModule, "module");
        // JsonImpl(settings, module) is not public, so the public factory builds it: it starts from
        // the source's settings and module, and only the four settings that differ are set.
        json = JsonKt.Json(from, builder -> { builder.setEncodeDefaults(settings.getEncodeDefaults()); builder.setIgnoreUnknownKeys(settings.getIgnoreUnknownKeys()); builder.setExplicitNulls(settings.getExplicitNulls()); builder.setCoerceInputValues(settings.getCoerceInputValues()); return Unit.INSTANCE; });
    }
}
