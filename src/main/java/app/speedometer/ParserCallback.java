package app.speedometer;

/**
 * The owner of a parser, held by AbstractJsonParser.callback.
 */
public interface ParserCallback {
}
