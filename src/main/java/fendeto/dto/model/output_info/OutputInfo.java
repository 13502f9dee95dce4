package fendeto.dto.model.output_info;

/**
 * What a model puts out; each model kind has its own kind of this.
 */
public abstract class OutputInfo {

  OutputInfo() {}
}
