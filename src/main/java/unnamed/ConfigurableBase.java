/*
 * Abstract base that always builds its BaseConfig parent with the flag false.
 */
package unnamed;

public abstract class ConfigurableBase extends BaseConfig {

  protected ConfigurableBase() {
    super(false);
  }

}
