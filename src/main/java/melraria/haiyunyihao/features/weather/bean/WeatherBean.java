package melraria.haiyunyihao.features.weather.bean;

import java.util.List;

public class WeatherBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String weather;
        private String temperature;
        private List<FutureBean> future;

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public List<FutureBean> getFuture() {
            return future;
        }

        public static class FutureBean {
        }
    }
}
