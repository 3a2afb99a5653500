package app.speedometer;

/**
 * Told when a parser has finished.
 */
public interface CompletionListener {

  void onComplete();
}
